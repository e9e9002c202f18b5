package app.bottomappbar;

import app.callback.ResultCallback;

/**
 * Base type that adds Cloneable to ResultCallback and declares no members of its own.
 */
public abstract class BottomAppBarBaseState extends ResultCallback implements Cloneable {
}
