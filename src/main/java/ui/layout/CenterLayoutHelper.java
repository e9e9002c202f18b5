/*
 * Adds a view that fills its parent and is centred in it, for RelativeLayout and FrameLayout
 * parents; a parent of any other type leaves the view unadded.
 */
package ui.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import videojava.render.view.GSYTextureView;

public final class CenterLayoutHelper {
    public GSYTextureView textureView;

    public static void addCentered(ViewGroup viewGroup, View view) {
        if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams w = new RelativeLayout.LayoutParams(-1, -1);
            // -1 is MATCH_PARENT for both sizes, and rule 13 is CENTER_IN_PARENT.
            w.addRule(13);
            viewGroup.addView(view, w);
        } else if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams w2 = new FrameLayout.LayoutParams(-1, -1);
            // 17 is Gravity.CENTER.
            w2.gravity = 17;
            viewGroup.addView(view, w2);
        }
    }
}
