/*
 * Lazily created single player for ad video. Its release handler runs on the main looper, while
 * mainHandler uses the looper of the thread that first calls getInstance. releasePlayer tells the
 * primary view onVideoStart before it asks for release. dismissAdIfShown finds the ad view by its
 * id in the activity content and clears the secondary view's fullscreen layout.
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

public final class AdVideoPlayer extends AbstractVideoPlayer {

    public static AdVideoPlayer instance = null;

    public AdVideoPlayer() {
        playerHandler = new PlayerHandler(this, Looper.getMainLooper());
        // The no-argument Handler binds to the current thread's Looper, so the first getInstance
        // call must come from a thread that has one.
        mainHandler = new Handler();
    }

    public static synchronized AdVideoPlayer getInstance() {
        if (instance == null) {
            instance = new AdVideoPlayer();
        }

        return instance;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) { }

    public static void releasePlayer() {
        if (getInstance().getPrimaryView() != null) {

            getInstance().getPrimaryView().onVideoStart();
        }
        getInstance().requestRelease();
    }

    public static boolean dismissAdIfShown(Context context) {
        boolean isDismiss = false;
        // Returns true only when a view with ad_full_id is present; in that case the navigation
        // keys are hidden even if there is no secondary view.
        ViewGroup vp = (ViewGroup) UpgradeUtils.getActivity(context).findViewById(android.R.id.content);
        View view = vp.findViewById(R.id.ad_full_id);
        if (view != null) {
            isDismiss = true;
            UpgradeUtils.hideNavKey(context);
            // The secondary view must be a GSYBaseVideoPlayer here, or the cast fails.
            if (getInstance().getSecondaryView() != null) {
                ((GSYBaseVideoPlayer) getInstance().getSecondaryView()).clearFullscreenLayout();
            }
        }
        return isDismiss;
    }
}
