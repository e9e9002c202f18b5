// Stands in for the video player library's manager bridge interface (GSYVideoViewBridge; library
// not served by any registry); AbstractVideoPlayer is the one implementation, nothing is called
// through the interface.
package app.player.listeners;

public interface PlaybackCallback {
}
