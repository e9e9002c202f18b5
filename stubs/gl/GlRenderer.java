package gl;

/**
 * Stands in for the video player library's GL render base (GSYVideoGLViewBaseRender), which no
 * registry here serves; only named as a type by app.render.GlRenderTarget.
 */
public abstract class GlRenderer {
}
