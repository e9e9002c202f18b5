/*
 * Lets callers get a GL render surface's Android view and set its mode, matrix, renderer and
 * filter.
 */
package app.render;

import android.view.View;

import gl.GlRenderer;

public interface GlRenderTarget {
    View getRenderView();

    void setRenderMode(int mode);

    void setGLMVPMatrix(float[] matrix);

    void setGLRenderer(GlRenderer renderer);

    void setGLEffectFilter(UploadCallback filter);
}
