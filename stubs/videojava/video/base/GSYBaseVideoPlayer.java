// Stands in for the video player library's GSYBaseVideoPlayer (library not served by any
// registry): full screen here means the activity turned to landscape by the OrientationHelper.
package videojava.video.base;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import orientation.OrientationHelper;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    public OrientationHelper mOrientationUtils;
    public boolean mFullAnimEnd = true;
    public View.OnClickListener mBackFromFullScreenListener;
    public boolean mRotateViewAuto = true;
    public boolean mRotateWithSystem = true;
    public boolean mAutoFullWithSize;
    public Object mVideoAllCallBack;

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setVideoAllCallBack(Object callBack) {
        mVideoAllCallBack = callBack;
    }

    /** With auto-full on: whether the video is wider than high, so it wants landscape. */
    public boolean isLandscapeBySize() {
        MediaPlayer player = getMediaPlayer();
        return mAutoFullWithSize && player != null && player.getVideoWidth() > player.getVideoHeight();
    }

    /** Shows this player full screen (landscape). */
    public void resolveFullVideoShow(Context context, GSYBaseVideoPlayer player, FrameLayout frameLayout) {
        mIfCurrentIsFullscreen = true;
        if (mOrientationUtils != null && mOrientationUtils.screenType != 1) {
            mOrientationUtils.toggleOrientation();
        }
    }

    /** Back from full screen (portrait). */
    public void clearFullscreenLayout() {
        mIfCurrentIsFullscreen = false;
        if (mOrientationUtils != null && mOrientationUtils.screenType == 1) {
            mOrientationUtils.toggleOrientation();
        }
    }

    public void backToNormal() {
        clearFullscreenLayout();
    }

    public void hideSmallVideo() {
        setVisibility(View.GONE);
    }

    /** No separate full-window player exists here. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }
}
