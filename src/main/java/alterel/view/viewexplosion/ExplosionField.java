/*
 * A full-screen overlay View that draws particle explosions over other views in the same activity.
 * The constructor attaches it to the activity's content root. explode checks the target view,
 * converts its visible bounds into this overlay's coordinates and starts a 150 ms shake animator,
 * whose ExplosionListener receives those bounds. onDraw walks the animators list and, for each
 * started animator, moves, fades and resizes every particle from the animator's progress, then
 * draws it as a circle. explode reads viewAnimators and onDraw reads animators, but neither
 * collection is filled in this class.
 */
package alterel.view.viewexplosion;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import common.BaseConfig;
import app.junk.ui.ActionClickListener;
import app.explosion.ExplosionAnimator;
import app.explosion.RandomShakeListener;
import app.explosion.ExplosionListener;
import settings.ExplosionConfig;
import particle.Particle;

import java.util.ArrayList;
import java.util.HashMap;

// 用代码为任意View添加爆炸效果，只需要调用 explode() 方法即可
public class ExplosionField extends View {
    /**
     * Passed as the first argument to ExplosionListener in explode.
     */
    public static final int ZERO = 0;
    public Animator.AnimatorListener listener;
    /**
     * onDraw reads each entry's pieces, paint and container, and draws only entries that are
     * started.
     */
    public ArrayList<ExplosionAnimator> animators = new ArrayList<>();
    // 使用viewAnimators来存储每个View上的ExplosionAnimator，是防止在爆炸未完成情况下即被我们再次利用。
    public HashMap<View, ExplosionAnimator> viewAnimators = new HashMap<>();
    /**
     * Holds the ExplosionConfig given to the constructor, typed as its BaseConfig supertype.
     */
    public BaseConfig config;

    /**
     * The context must be an Activity, because both it and getContext() are cast to Activity. The
     * view adds itself to android.R.id.content with MATCH_PARENT on both axes, so it covers the
     * whole content area. Each construction adds one more overlay.
     */
    public ExplosionField(Context context, ExplosionConfig explosionConfig) {
        super(context);
        config = explosionConfig;
        ViewGroup rootView = (ViewGroup) ((Activity)getContext()).findViewById(android.R.id.content);
        rootView.addView(this, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ActionClickListener clickListener;

    /**
     * Creates one ActionClickListener on first use, then returns the cached instance on every
     * later call.
     */
    private View.OnClickListener getOnClickListener() {
        if (clickListener == null) {
            clickListener = new ActionClickListener(21, this);
        }
        return clickListener;
    }

    public final void explode(View view) {
        // Returns early while this view's animator is running, so a repeated call cannot restart
        // an explosion that is still in progress.
        if (viewAnimators.get(view) != null && viewAnimators.get(view).isStarted()) {
            return;
        }
        if (view.getVisibility() != View.VISIBLE|| view.getAlpha() == 0)
            return;
        Rect r = new Rect();
        // getGlobalVisibleRect gives window coordinates. Subtracting the parent's top and the
        // visible frame's top moves them into this overlay's space. For example, a global top of
        // 300 with frame.top 60 and parent top 0 becomes 240.
        view.getGlobalVisibleRect(r);
        int top = ((ViewGroup) getParent()).getTop();
        Rect frame = new Rect();
        ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // 转换为相对于父布局的坐标
        r.offset(0, -top - frame.top);
        // A view that is fully clipped yields an empty rectangle, and there is nothing to explode.
        if (r.width() == 0 || r.height() == 0)
            return;
        // Runs from 0 to 1 over 150 ms. RandomShakeListener gets each update for the view, and
        // ExplosionListener gets this field, the view and the converted rectangle.
        ValueAnimator translationAnimator = ValueAnimator.ofFloat(0, 1).setDuration(150);
        translationAnimator.addUpdateListener(new RandomShakeListener(view));
        translationAnimator.addListener(new ExplosionListener(ZERO,this,view,r));
        translationAnimator.start();
    }

    @Override public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 这里将精灵动画描绘在相应位置上。
        for (ExplosionAnimator animator : animators) {
            if (!animator.isStarted())
                continue;
            // 获取到当前的颗粒数组，循环完成描绘
            Particle[][] particles = animator.pieces;
            // 矩阵绘制
            for (Particle[] particleArray : particles) {
                for (Particle particle : particleArray) {
                    Paint paint = animator.paint;
                    // 获取当前爆炸的进度
                    float force = (float) animator.getAnimatedValue()/1.4f;
                    // 开始时绘制为空，当爆炸时间大于开始时间时绘制未结束时绘制为空
                    if (force < particle.startTime || force > 1 - particle.endTime) {
                        particle.alpha = 0;
                    } else {
                        // 根据精灵动画每个颗粒的持续时间进行绘制
                        float forceOfPiece = (force - particle.startTime) / (1 - particle.startTime - particle.endTime);
                        // 根据力度进行加权
                        float forceOfRadius = forceOfPiece * 1.4f;
                        // 透明颜色在70%时开始动作
                        float forceOfAlpha = forceOfPiece < 0.7f ? 0 : (forceOfPiece - 0.7f) / 0.3f;
                        // 颗粒的透明度会逐渐降低
                        particle.alpha = 1 - forceOfAlpha;
                        // 定义进行爆炸时的颗粒点在屏幕的位置
                        float x = particle.speedX * forceOfRadius;
                        particle.x = particle.originX + x;
                        // The particle follows a parabola. The vertical offset is x² · gravity
                        // plus x · speedY, subtracted because screen y grows downward.
                        particle.y = (float) (particle.originY - Math.pow(x, 2) * particle.gravity) - x * particle.speedY;
                        // 计算颗粒的半径
                        float radiusScale = ExplosionConfig.RADIUS_SCALE;
                        // Interpolates linearly from RADIUS_SCALE toward startRadius. With
                        // startRadius 10, RADIUS_SCALE 2 and forceOfRadius 0.7, the radius is 8 ·
                        // 0.7 + 2 = 7.6.
                        particle.radius = (particle.startRadius - radiusScale) * forceOfRadius + radiusScale;
                    }
                    // 根据绘制时定位的x、y坐标
                    paint.setColor(particle.color);
                    // Scales the colour's own alpha by the particle alpha. The paint is shared by
                    // all particles of this animator, so colour and alpha are reset for every
                    // particle.
                    paint.setAlpha((int) (Color.alpha(particle.color) * particle.alpha));
                    canvas.drawCircle(particle.x, particle.y, particle.radius, paint);
                }
            }
            // Requests another draw each frame, so drawing continues while the animator runs.
            animator.container.invalidate();
        }
    }
    public void setListener(Animator.AnimatorListener listener) {
        this.listener = listener;
    } }
