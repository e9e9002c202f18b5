package pipeline;

/**
 * Stands in for the video player library's render-view input type, which no registry here serves;
 * app.render.RenderConfig implements it.
 */
public interface RenderSource {
}
