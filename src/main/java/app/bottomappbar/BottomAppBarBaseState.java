package app.bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

/**
 * Base type that adds Cloneable to Material's EdgeTreatment (as BottomAppBarTopEdgeTreatment does) and declares no members of its own.
 */
public abstract class BottomAppBarBaseState extends EdgeTreatment implements Cloneable {
}
