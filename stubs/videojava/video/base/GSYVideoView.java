// Stands in for the video player library's GSYVideoView (library not served by any registry): the
// play state of one player view on android.media.MediaPlayer, driven by the tree's manager
// app.player2.FullVideoPlayer (which calls back through app.video.VideoPlayerListener).
package videojava.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.widget.FrameLayout;

import app.media.MediaPlayerHolder;
import app.player2.AbstractVideoPlayer;
import app.player2.FullVideoPlayer;
import app.player2.PlaybackConfig;
import app.video.VideoPlayerListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements VideoPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public int mCurrentState = CURRENT_STATE_NORMAL;
    public Context mContext;
    public String mUrl;
    public String mTitle;
    public Map<String, String> mMapHeadData = new HashMap<>();
    public boolean mCache;
    public long mSaveChangeViewTIme;
    public float mSpeed = 1f;
    public boolean mLooping;
    public boolean mHadPlay;
    public int mBufferPoint;
    public boolean mIfCurrentIsFullscreen;
    public boolean mReleaseWhenLossAudio = true;
    public Surface mSurface;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    protected void init(Context context) {
    }

    /** The manager that plays for this view. */
    public AbstractVideoPlayer getGSYVideoManager() {
        return FullVideoPlayer.getInstance();
    }

    public MediaPlayer getMediaPlayer() {
        MediaPlayerHolder holder = (MediaPlayerHolder) getGSYVideoManager().playerWrapper;
        return holder == null || holder.released ? null : holder.mediaPlayer;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (changeState) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        AbstractVideoPlayer manager = getGSYVideoManager();
        VideoPlayerListener last = manager.getPrimaryView();
        if (last != null && last != this) {
            last.onVideoStart();
        }
        manager.setPrimaryView(this);
        manager.context = getContext().getApplicationContext();
        Message message = new Message();
        message.what = 0;
        message.obj = new PlaybackConfig(mUrl, mMapHeadData, mLooping, mSpeed);
        manager.playerHandler.sendMessage(message);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    public void setDisplay(Surface surface) {
        mSurface = surface;
        MediaPlayer player = getMediaPlayer();
        if (player != null && getGSYVideoManager().getPrimaryView() == this) {
            player.setSurface(surface);
        }
    }

    public void setStateAndUi(int state) {
        mCurrentState = state;
    }

    public int getCurrentPositionWhenPlaying() {
        MediaPlayer player = getMediaPlayer();
        return player == null || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_PREPAREING ? 0 : player.getCurrentPosition();
    }

    public int getDuration() {
        MediaPlayer player = getMediaPlayer();
        return player == null || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_PREPAREING ? 0 : player.getDuration();
    }

    public void seekTo(long position) {
        getGSYVideoManager().seekTo(position);
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        MediaPlayer player = getMediaPlayer();
        if (player != null && mCurrentState == CURRENT_STATE_PLAYING) {
            try {
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            } catch (Exception ignored) {
                // Some decoders cannot change the speed; playback goes on at the old one.
            }
        }
    }

    public float getSpeed() {
        return mSpeed;
    }

    public String getNetSpeedText() {
        return "";
    }

    public Activity getActivityContext() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Releases the manager's player; the current view gets its completion first. */
    public void releaseVideos() {
        AbstractVideoPlayer manager = getGSYVideoManager();
        if (manager.getPrimaryView() != null) {
            manager.getPrimaryView().onVideoStart();
        }
        manager.requestRelease();
    }

    public void releaseNetWorkState() {
    }

    /** The video played to its end. */
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        releaseNetWorkState();
    }

    /** Playback was stopped for another video or a release. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        releaseNetWorkState();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (mSurface != null) {
            mediaPlayer.setSurface(mSurface);
        }
        getGSYVideoManager().startPlayback();
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mSpeed != 1f) {
            setSpeedPlaying(mSpeed, true);
        }
    }

    @Override
    public void onVideoPause() {
        MediaPlayer player = getMediaPlayer();
        if (mCurrentState == CURRENT_STATE_PLAYING && player != null) {
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume() {
        MediaPlayer player = getMediaPlayer();
        if (mCurrentState == CURRENT_STATE_PAUSE && player != null) {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** The manager's completion callback. */
    @Override
    public void onVideoComplete() {
        onAutoCompletion();
    }

    /** The manager's "stopped" callback, sent before a release or another video. */
    @Override
    public void onVideoStart() {
        onCompletion();
    }

    /** The manager's error callback (what, extra). */
    @Override
    public void onVideoSize(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    /** The manager's info callback (what, extra); buffering shows as state 3. */
    @Override
    public void onProgress(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }
}
