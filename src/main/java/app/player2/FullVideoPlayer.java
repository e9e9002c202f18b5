/*
 * Lazily created single player for full-screen video, set up the same way as the ad player.
 * dismissFullscreenIfShown reports whether a view with full_id sits in the activity content, and
 * if so hides the navigation keys and clears the secondary view's fullscreen layout. releasePlayer
 * notifies the primary view before asking for release.
 */
package app.player2;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.welsalor.alteRel.R;

import videojava.video.base.GSYBaseVideoPlayer;

import app.upgrade.util.UpgradeUtils;

public final class FullVideoPlayer extends AbstractVideoPlayer {

    public static FullVideoPlayer instance = null;

    public FullVideoPlayer() {
        playerHandler = new PlayerHandler(this, Looper.getMainLooper());
        // This Handler takes the Looper of the thread running the constructor, so getInstance must
        // first be called on a thread that has one, such as the main thread.
        mainHandler = new Handler();
    }

    public static synchronized FullVideoPlayer getInstance() {

        if (instance == null) {
            instance = new FullVideoPlayer();
        }

        return instance;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) { }

    public static boolean dismissFullscreenIfShown(Context context) {
        boolean isDismiss = false;
        // Assumes UpgradeUtils.getActivity returns an activity whose content view exists;
        // otherwise the chained calls throw.
        View view = ((ViewGroup) UpgradeUtils.getActivity(context).findViewById(android.R.id.content)).findViewById(R.id.full_id);
        if (view != null) {
            isDismiss = true;
            UpgradeUtils.hideNavKey(context);
            // A secondary view that is not a GSYBaseVideoPlayer would fail the cast below.
            if (getInstance().getSecondaryView() != null) {
                ((GSYBaseVideoPlayer) getInstance().getSecondaryView()).clearFullscreenLayout();
            }
        }
        return isDismiss;
    }

    public static void releasePlayer() {
        // The primary view hears onVideoStart before release is queued, so it reacts while the
        // MediaPlayer still exists.
        if (getInstance().getPrimaryView() != null) {
            getInstance().getPrimaryView().onVideoStart();
        }
        getInstance().requestRelease();
    }
}
