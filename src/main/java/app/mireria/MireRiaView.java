package app.mireria;

/** Marker of the screen a JunkScanSession reports to (MireRiaActivity). */
public interface MireRiaView {
}
