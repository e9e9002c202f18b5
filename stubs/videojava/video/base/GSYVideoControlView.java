// Stands in for the video player library's GSYVideoControlView (library not served by any
// registry): the controls over the video (start button, progress bar, times, bottom bar) on the
// layout of getLayoutId(), shown and hidden by a tap, hidden again after mDismissControlTime.
package videojava.video.base;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.player.listeners.ControlViewUpdater;

import com.welsalor.alteRel.R;

import java.util.Locale;

import ui.layout.CenterLayoutHelper;
import videojava.render.view.GSYTextureView;

public abstract class GSYVideoControlView extends GSYVideoView implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {
    public View mStartButton;
    public View mLoadingProgressBar;
    public ViewGroup mTextureViewContainer;
    public ViewGroup mThumbImageViewLayout;
    public View mThumbImageView;
    public ViewGroup mBottomContainer;
    public SeekBar mProgressBar;
    public ProgressBar mBottomProgressBar;
    public TextView mCurrentTimeTextView;
    public TextView mTotalTimeTextView;
    public View mLockScreen;
    public GSYTextureView mTextureView;
    public CenterLayoutHelper mTextureViewHelper;
    public boolean mPostProgress;
    public boolean mPostDismiss;
    public boolean mHideKey = true;
    public boolean mShowVKey;
    public boolean mIsTouchWiget = true;
    public boolean mTouchingProgressBar;
    // No initializers on what init() sets: init runs inside the super constructor, before them.
    public float mSeekRatio;
    public long mDismissControlTime = 2500;
    public final ControlViewUpdater progressTask = new ControlViewUpdater(this, 0);
    public final ControlViewUpdater dismissControlTask = new ControlViewUpdater(this, 1);
    /** Loss of audio focus pauses (or releases, see mReleaseWhenLossAudio); the same steps as
     * app.player.listeners.AudioFocusListener, which reaches the pause through an ad-area class. */
    public final AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            post(() -> {
                if (mReleaseWhenLossAudio) {
                    releaseVideos();
                } else {
                    onVideoPause();
                }
            });
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onVideoPause();
        }
    };

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLayoutId() {
        return R.layout.common_video_player;
    }

    @Override
    protected void init(Context context) {
        inflate(context, getLayoutId(), this);
        mStartButton = findViewById(R.id.start);
        mLoadingProgressBar = findViewById(R.id.loading);
        mTextureViewContainer = findViewById(R.id.surface_container);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mProgressBar = findViewById(R.id.progress);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mLockScreen = findViewById(R.id.lock_screen);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnClickListener(this);
            mTextureView = new GSYTextureView(context);
            mTextureView.setSurfaceTextureListener(this);
            mTextureViewHelper = new CenterLayoutHelper();
            mTextureViewHelper.textureView = mTextureView;
            CenterLayoutHelper.addCentered(mTextureViewContainer, mTextureView);
        }
    }

    public static void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setSeekRatio(float seekRatio) {
        mSeekRatio = seekRatio;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageView = view;
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /** A tap on the video: show the controls, or hide them when shown. */
    public void onClickUiToggle() {
        if (mBottomContainer == null) {
            return;
        }
        if (mBottomContainer.getVisibility() == View.VISIBLE) {
            hideAllWidget();
        } else {
            setViewShowState(mBottomContainer, View.VISIBLE);
            setViewShowState(mStartButton, View.VISIBLE);
            setViewShowState(mBottomProgressBar, View.INVISIBLE);
            startDismissControlViewTimer();
        }
    }

    public void hideAllWidget() {
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }

    public void updateStartImage() {
    }

    public void startDismissControlViewTimer() {
        mPostDismiss = true;
        removeCallbacks(dismissControlTask);
        postDelayed(dismissControlTask, mDismissControlTime);
    }

    /** Shows position and duration; secProgress (buffered percent) is kept when not 0. */
    public void setTextAndProgress(int secProgress) {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        if (!mTouchingProgressBar && mProgressBar != null) {
            mProgressBar.setProgress(progress);
            if (secProgress > 0) {
                mProgressBar.setSecondaryProgress(secProgress);
            }
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime(position));
        }
        if (mTotalTimeTextView != null && duration > 0) {
            mTotalTimeTextView.setText(stringForTime(duration));
        }
    }

    public static String stringForTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        setViewShowState(mLoadingProgressBar, state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING_BUFFERING_START ? View.VISIBLE : View.INVISIBLE);
        if (state == CURRENT_STATE_PLAYING) {
            setViewShowState(mThumbImageViewLayout, View.INVISIBLE);
            mPostProgress = true;
            removeCallbacks(progressTask);
            post(progressTask);
            startDismissControlViewTimer();
        } else if (state != CURRENT_STATE_PLAYING_BUFFERING_START) {
            mPostProgress = false;
            removeCallbacks(progressTask);
            if (state != CURRENT_STATE_PAUSE) {
                mPostDismiss = false;
                removeCallbacks(dismissControlTask);
            }
            if (state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_PAUSE) {
                setViewShowState(mStartButton, View.VISIBLE);
            }
        }
        updateStartImage();
    }

    @Override
    protected void prepareVideo() {
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        super.prepareVideo();
    }

    /** The start button: play, pause, resume or play again by state. */
    public void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mTextureViewContainer && mIsTouchWiget) {
            onClickUiToggle();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        int duration = getDuration();
        if (duration > 0) {
            seekTo((long) seekBar.getProgress() * duration / 100);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        setDisplay(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        setDisplay(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
