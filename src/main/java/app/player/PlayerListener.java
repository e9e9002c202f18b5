package app.player;

/**
 * A screen registered with AudioPlayer for track, progress and play-state updates; AudioPlayer
 * updates the AudioActivity views directly, so nothing is declared here.
 */
public interface PlayerListener {
}
