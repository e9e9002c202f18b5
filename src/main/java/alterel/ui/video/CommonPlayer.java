package alterel.ui.video;

import app.common.MediaItem;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welsalor.alteRel.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import orientation.OrientationHelper;

import videojava.video.StandardGSYVideoPlayer;
import videojava.video.base.GSYVideoControlView;

import player.PlayerCallBack;

/**
 * Player used by SimplePlayer. videoList holds MediaItem elements, and currentIndex points into
 * it. The callback's updateTitle runs whenever another item starts.
 */
public class CommonPlayer extends StandardGSYVideoPlayer {

    public OrientationHelper orientationUtils;
    public boolean isFullScreen = false;
    public Activity activity;

    public List videoList = new ArrayList<>();
    public int currentIndex;
    public LinearLayout linearLayout;
    public Toolbar toolbar;
    public PlayerCallBack commonPlayerCallBack;

    public CommonPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_video_player;
    }

    @Override
    public final void init(Context context) {
        super.init(context);
        toolbar = findViewById(R.id.toolbar);
        linearLayout = findViewById(R.id.controller_bar);
        LinearLayout bottom = findViewById(R.id.layout_bottom);

        setSeekRatio(500);

    }

    // Shows or hides the toolbar and control bars together with the system bars
    @Override
    public final void onClickUiToggle() {
        // Does nothing until setActivity has been called.
        if (activity == null) {
            return;
        }
        if (mBottomContainer != null) {
            isFullScreen = mBottomContainer.getVisibility() == View.VISIBLE ? true : false;
            if (isFullScreen) {
                // 2822 is the same value that hideAllWidget() and SimplePlayer.onWindowFocusChanged apply, so
                // the hidden state looks the same whichever path sets it.
                activity.getWindow().getDecorView().setSystemUiVisibility(2822);
                toolbar.setVisibility(View.INVISIBLE);
                linearLayout.setVisibility(View.INVISIBLE);
                mBottomContainer.setVisibility(View.INVISIBLE);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(3840);
                toolbar.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                mBottomContainer.setVisibility(View.VISIBLE);
            }
            int color = ContextCompat.getColor(activity, R.color.alpha_50_black);
            // FLAG_TRANSLUCENT_STATUS must be cleared for setStatusBarColor to take effect, so the
            // colours are reapplied on every toggle.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(color);
            activity.getWindow().setNavigationBarColor(color);
            isFullScreen = !isFullScreen;
        }
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        super.onPrepared(mp);
        if (orientationUtils == null) {
            return;
        }
        // Auto-full is switched on only while the video size is checked and is switched off again
        // before returning.
        setAutoFullWithSize(true);
        boolean full = isLandscapeBySize();
        // Toggles only when the size check and screenType == 1 disagree, so preparing again in the matching
        // orientation leaves it unchanged.
        if (full && orientationUtils.screenType != 1) {
            orientationUtils.toggleOrientation();
        } else if (!full && orientationUtils.screenType == 1) {
            orientationUtils.toggleOrientation();
        }
        setAutoFullWithSize(false);
    }

    @Override
    public final void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            // Only state 2 shows the pause icon; 7 and every other value show the play icon.
            if (mCurrentState == 2) {
                ((ImageView) mStartButton).setImageResource(R.drawable.ic_pause_white);
            } else {
                if (mCurrentState == 7) {
                    ((ImageView) mStartButton).setImageResource(R.drawable.ic_play_arrow_white);
                } else {
                    ((ImageView) mStartButton).setImageResource(R.drawable.ic_play_arrow_white);
                }
            }
        }
    }

    @Override
    public final void onVideoPause() {
        super.onVideoPause();
    }

    @Override
    public final void onVideoResume() {
        super.onVideoResume();
    }

    @Override
    public final void hideAllWidget() {
        // activity, toolbar and linearLayout are dereferenced here, so setActivity and init() must
        // have run first.
        GSYVideoControlView.setViewShowState(mBottomProgressBar, 0);
        activity.getWindow().getDecorView().setSystemUiVisibility(2822);
        toolbar.setVisibility(View.INVISIBLE);
        linearLayout.setVisibility(View.INVISIBLE);
        mBottomContainer.setVisibility(View.INVISIBLE);
    }

    public void setOrientationUtils(OrientationHelper orientationUtils) {
        this.orientationUtils = orientationUtils;
    }

    @Override
    public final void onCompletion() {
        // releaseNetWorkState() always runs. super.onCompletion() is reached only when
        // currentIndex is at or past the end of videoList, which includes an empty list.
        releaseNetWorkState();
        if (currentIndex < videoList.size()) {
            return;
        }
        super.onCompletion();
    }

    @Override
    public final void onAutoCompletion() {
        // super.onAutoCompletion() runs only when there is no next item, that is, on the last
        // entry.
        if (playNext()) {
            return;
        }
        super.onAutoCompletion();
    }

    public MediaItem getCurrentVideoBean() {
        // Throws if the list is empty or currentIndex is out of range. Elements must be MediaItem.
        return (MediaItem) videoList.get(currentIndex);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final boolean playNext() {
        // Stops at the last item and never wraps around.
        if (currentIndex < videoList.size() - 1) {
            currentIndex++;
            MediaItem mediaItem = (MediaItem) videoList.get(currentIndex);
            // The saved view-change time is zeroed before each advance, while the cache flag and
            // headers are passed through unchanged.
            mSaveChangeViewTIme = 0;
            playList(videoList, mCache, currentIndex, mMapHeadData, false);
            if (commonPlayerCallBack != null) {
                commonPlayerCallBack.updateTitle();
            }

            startPlayLogic();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the given list reference rather than a copy, and replaces the headers. startIndex
     * must lie within videoList.
     */
    public final boolean playList(List videoList, boolean autoFullScreen, int startIndex, Map<String, String> mapHeaderData, boolean changeState) {
        this.videoList = videoList;
        this.currentIndex = startIndex;
        this.mMapHeadData = mapHeaderData;
        MediaItem mediaItem = (MediaItem) videoList.get(startIndex);
        Uri uri = mediaItem.uri;
        // The URI string is the preferred source. The title is used only when uri is null.
        String name = uri != null ? uri.toString() : mediaItem.title;
        boolean result = setUp(name, autoFullScreen, null, mediaItem.album, changeState);
        if (commonPlayerCallBack != null) {
            commonPlayerCallBack.updateTitle();
        }
        return result;
    }

    public void setCommonPlayerCallBack( PlayerCallBack commonPlayerCallBack){
        this.commonPlayerCallBack=commonPlayerCallBack;
    }

}
