/*
 * Keeps a rectangle reference and a depth, plus a copy taken at construction that later edits to
 * bounds do not change.
 */
package app.layout;

import android.graphics.RectF;

public final class BoundedRect {
    public final RectF bounds;

    // 构造时矩形的副本
    public final RectF boundsCopy;

    public final int depth;

    public BoundedRect(RectF bounds, int depth) {
        this.bounds = bounds;
        this.boundsCopy = new RectF(bounds);
        this.depth = depth;
    }

}
