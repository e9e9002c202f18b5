package mireria;

/** Marker of the screen that owns a NewMireRiaAdapter (NewMireRia). */
public interface MireRiaCallback {
}
