/*
 * Holds one keyframe of a LottieComposition: start and end values, an optional interpolator, and a
 * start and end frame. getStartProgress and getEndProgress turn those frames into fractions of the
 * composition's frame range. Each fraction is computed once and cached in startProgress or
 * endProgress, where Float.MIN_VALUE means not yet computed. A keyframe built from a single value
 * has no composition, so its progress is fixed at 0 to 1 and it spans the whole animation.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {
    /**
     * 所属的动画组合
     */
    public final LottieComposition composition;
    /**
     * 开始值
     */
    public final Object startValue;

    /**
     * 结束值
     */
    public Object endValue;

    public float startValueFloat = -3.9876458E06F;
    public float endValueFloat = -3.9876458E06F;

    public int startValueInt = 784923401;
    public int endValueInt = 784923401;

    /**
     * 时间插值
     */
    public final Interpolator interpolator;

    /**
     * 开始帧
     */
    public final float startFrame;

    /**
     * 结束帧
     */
    public Float endFrame;

    /**
     * 开始时间所占总时长的进度
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * 静态关键帧，开始值与结束值相同
     * @param startValueEqualsEndValue 开始和结束都相同
     */
    public Keyframe(Object startValueEqualsEndValue) {
        composition = null;
        this.startValue = startValueEqualsEndValue;
        this.endValue = startValueEqualsEndValue;
        interpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * 计算结束所占总时长进度
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1.0f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null end frame means the keyframe runs to the end of the composition, so its end
            // progress is 1.
            if (this.endFrame == null) {
                this.endProgress = 1f;
            } else {
                final float startProgress = getStartProgress();
                final float frameInputDelta = this.endFrame - this.startFrame;

                final float progressInputDelta = this.composition.getEndFrame() - this.composition.getStartFrame();
                // The keyframe's frame span, taken as a share of the composition's span, is added
                // to the start progress; with composition frames 0 to 60 and this keyframe at 15
                // to 30, the result is 0.25 + 15 / 60 = 0.5.
                final float percentageOfFrames = frameInputDelta / progressInputDelta;

                this.endProgress = startProgress + percentageOfFrames; //算出结束帧的时间进度
            }
        }
        return this.endProgress;
    }


    public final float getStartProgress() {
        if (composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // For example, startFrame 15 in a composition spanning frames 0 to 60 gives (15 - 0) /
            // 60 = 0.25, which later calls reuse.
            this.startProgress = (this.startFrame - this.composition.getStartFrame())
                    / (this.composition.getEndFrame() - this.composition.getStartFrame());
        }
        return this.startProgress;
    }

    public final boolean hasNoInterpolator() {
        return interpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
