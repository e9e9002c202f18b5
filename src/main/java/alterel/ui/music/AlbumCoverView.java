/*
 * Draws a record-player cover made of a full-width top line, a bordered disc, a center image, and
 * a needle pivoting at the top center. The center image shares the disc's rotation angle. onLayout
 * scales the three bitmaps to multiples of an eighth of the smaller view side and computes every
 * position and pivot that onDraw reads. Until the first layout with a non-zero size, everything is
 * drawn from the origin at the decoded sizes. Two 300 ms animators, started from outside, move the
 * needle between -25 and 0 degrees through onAnimationUpdate, which redraws on each frame.
 */
package alterel.ui.music;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.welsalor.alteRel.R;

import alterel.task.TaskRunnable;

import app.upgrade.util.UpgradeUtils;

/**
 * 播放页的唱片封面
 */
public class AlbumCoverView extends View implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Created on the constructing thread's looper; callers post and remove updateRunnable on it.
     */
    public final Handler handler = new Handler();
    public final Matrix discMatrix = new Matrix();
    public final Matrix middleMatrix = new Matrix();
    public final Matrix needleMatrix = new Matrix();
    /**
     * Shared by the disc and middle bitmaps so both turn together; setCoverBitmap resets it to 0.
     */
    public float discAngle = 0;
    /**
     * 0 is where the down animator ends and -25 is where the up animator ends.
     */
    public float needleAngle = 0;
    /**
     * Kept by callers so that each needle animator starts only on a change of play state.
     */
    public boolean playing = false;
    public final Point discPosition = new Point();
    public final Point middlePosition = new Point();
    public final Point needlePosition = new Point();
    public final Point discPivot = new Point();
    public final Point middlePivot = new Point();
    public final Point needlePivot = new Point();

    public final TaskRunnable updateRunnable = new TaskRunnable(21, this);

    public Drawable topLineDrawable;
    public Drawable borderDrawable;
    public Bitmap discBitmap;
    public Bitmap middleBitmap;
    public Bitmap needleBitmap;
    public int topLineHeight;
    public int borderPadding;
    public ValueAnimator needleDownAnimator;
    public ValueAnimator needleUpAnimator;

    public AlbumCoverView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        topLineDrawable = getResources().getDrawable(R.drawable.play_page_cover_top_line_shape);
        borderDrawable = getResources().getDrawable(R.drawable.play_page_cover_border_shape);
        discBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play_page_disc);
        middleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play_page_middle);
        needleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play_page_needle);
        // Converts 1 dp to whole pixels with rounding; for example, density 2.75 gives 2.75 + 0.5
        // = 3.25, which truncates to 3 px.
        topLineHeight = (int) ((getContext().getResources().getDisplayMetrics().density * 1) + 0.5f);
        borderPadding = (int) ((getContext().getResources().getDisplayMetrics().density * 1) + 0.5f);


        needleDownAnimator = ValueAnimator.ofFloat(-25, 0);
        needleDownAnimator.setDuration(300);
        needleDownAnimator.addUpdateListener(this);
        needleUpAnimator = ValueAnimator.ofFloat(0, -25);
        needleUpAnimator.setDuration(300);
        needleUpAnimator.addUpdateListener(this);
    }

    /**
     * One listener serves both needle animators; the current value becomes the needle angle and
     * triggers a redraw.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        needleAngle = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {

        topLineDrawable.setBounds(0, 0, getWidth(), topLineHeight);
        topLineDrawable.draw(canvas);
        borderDrawable.setBounds(discPosition.x - borderPadding, discPosition.y - borderPadding,
                discPosition.x + discBitmap.getWidth() + borderPadding, discPosition.y + discBitmap.getHeight() + borderPadding);
        borderDrawable.draw(canvas);

        // setRotate followed by preTranslate moves the bitmap to its position first and then
        // rotates it about the pivot in view coordinates; with postTranslate, the bitmap would be
        // rotated before being moved.
        discMatrix.setRotate(discAngle, discPivot.x, discPivot.y);
        discMatrix.preTranslate(discPosition.x, discPosition.y);
        canvas.drawBitmap(discBitmap, discMatrix, null);

        middleMatrix.setRotate(discAngle, middlePivot.x, middlePivot.y);
        middleMatrix.preTranslate(middlePosition.x, middlePosition.y);
        canvas.drawBitmap(middleBitmap, middleMatrix, null);

        // The needle pivots about the view's top center, so its mounted end stays near the top
        // edge while the rest swings.
        needleMatrix.setRotate(needleAngle, needlePivot.x, needlePivot.y);
        needleMatrix.preTranslate(needlePosition.x, needlePosition.y);
        canvas.drawBitmap(needleBitmap, needleMatrix, null);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Values are recomputed only when the bounds change and both sides are non-zero, so a
        // zero-size pass never scales the bitmaps to 0 px.
        if (changed && getWidth() != 0 && getHeight() != 0) {
            int size = Math.min(getWidth(), getHeight());
            // Example: an 800x640 view gives size 640 and small 80, requesting a 480 disc, a 320
            // middle and a 160x240 needle. If those sizes come back, the disc sits at (160, 120),
            // the middle at (240, 200), the needle at (374, -26), and both disc pivots at (400,
            // 360).
            int small = size / 8;
            discBitmap = UpgradeUtils.scaleBitmap(discBitmap, small * 6, small * 6);
            middleBitmap = UpgradeUtils.scaleBitmap(middleBitmap, small * 4, small * 4);
            needleBitmap = UpgradeUtils.scaleBitmap(needleBitmap, small * 2, small * 3);

            // The disc starts half a needle height down, leaving room above it for the needle.
            int topMargin = needleBitmap.getHeight() / 2;
            discPosition.x = (getWidth() - discBitmap.getWidth()) / 2;
            discPosition.y = topMargin;
            middlePosition.x = (getWidth() - middleBitmap.getWidth()) / 2;
            middlePosition.y = topMargin + (discBitmap.getHeight() - middleBitmap.getHeight()) / 2;
            needlePosition.x = getWidth() / 2 - needleBitmap.getWidth() / 6;
            needlePosition.y = -needleBitmap.getWidth() / 6;
            discPivot.x = getWidth() / 2;
            discPivot.y = topMargin + discBitmap.getHeight() / 2;
            middlePivot.x = discPivot.x;
            middlePivot.y = discPivot.y;
            needlePivot.x = discPivot.x;
            needlePivot.y = 0;
        }
    }

    /**
     * The new bitmap replaces the center image as given, without onLayout's scaling, until the
     * next layout with changed bounds.
     */
    public void setCoverBitmap(Bitmap bitmap) {
        middleBitmap = bitmap;
        discAngle = 0;
        invalidate();
    }
}
