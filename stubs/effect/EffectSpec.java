package effect;

/**
 * Stands in for the video player library's shader effect type (ShaderInterface), which no
 * registry here serves; only named as a type by app.render.RenderConfig.
 */
public interface EffectSpec {
}
