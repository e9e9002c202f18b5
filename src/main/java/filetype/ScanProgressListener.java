package filetype;

/** Marker of the screen that owns the category tiles (CleanFragment). */
public interface ScanProgressListener {
}
