package app.render;

/**
 * Marker type of the upgrade report upload callbacks; GlRenderTarget takes it as its effect
 * filter and calls nothing on it.
 */
public interface UploadCallback {
}
