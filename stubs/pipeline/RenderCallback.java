package pipeline;

/**
 * Stands in for the video player library's render-surface listener (IGSYSurfaceListener), which no
 * registry here serves; only named as a type by app.render.RenderConfig.
 */
public interface RenderCallback {
}
