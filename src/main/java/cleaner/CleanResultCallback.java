package cleaner;

/** Marker of the screen a CleanAdapter reports its selection to (CleanActivity). */
public interface CleanResultCallback {
}
