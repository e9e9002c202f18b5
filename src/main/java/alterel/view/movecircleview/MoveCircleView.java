/*
 * Draws a list of Particle circles around the view's centre, fading each one out with its distance
 * from the centre and then moving it. In normal mode a particle that comes within a fifth of
 * Particle.screenWidth of the centre is reset; once finishing is set, drawing stops at the first
 * such particle instead. onMeasure forces a square size and copies that size, the speed and the
 * radius limits into static Particle fields, so drawing relies on measuring having run first.
 */
package alterel.view.movecircleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import alterel.base.App;

import com.welsalor.alteRel.R;

import app.particle.Particle;

import java.util.ArrayList;

public class MoveCircleView extends View {
    public ValueAnimator animator;              //动画对象
    public int circleRadius;    //圆形和最大半径
    public int circleCount;         //圆形个数
    /**
     * When true, onDraw stops at the first particle inside the inner threshold instead of
     * resetting it.
     */
    public boolean finishing = false;

    public int speed;// 速度

    public int minRadius;   //圆心最小半径

    public Paint paint;
    /**
     * Untyped list filled only with Particle, cast back on each read.
     */
    public ArrayList circles;   //存储圆形的容器
    public int measuredSize;
    public int thickness;//线条粗细

    public MoveCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.MoveCircleView);
        //自定义属性个数
        circleCount = array.getInteger(R.styleable.MoveCircleView_mcv_count, 10);
        //自定义属性颜色
        int circleColor = array.getColor(R.styleable.MoveCircleView_mcv_color,
                getResources().getColor(R.color.white));
        //自定义最大半径
        circleRadius = (int) array.getDimension(R.styleable.MoveCircleView_mcv_maxRadius, (int)
                (App.appContext.getResources().getDisplayMetrics().density * 10 + 0.5f));
        //自定义最小半径
        minRadius = (int) array.getDimension(R.styleable.MoveCircleView_mcv_minRadius, (int)
                (5 / App.appContext.getResources().getDisplayMetrics().density + 0.5f));
        //自定义圆心移动速度
        speed = array.getInteger(R.styleable.MoveCircleView_mcv_speed, 10);
        //自定义线条粗细
        thickness = array.getInteger(R.styleable.MoveCircleView_mcv_thickness, 1);
        array.recycle();//回收不然浪费资源
        //新建一个容器
        circles = new ArrayList();
        //创建一定数量的Particle对象，存入容器。
        for (int i = 0; i < circleCount; i++)
            circles.add(new Particle());
        paint = new Paint();//画笔定义
        paint.setDither(true);//防抖动
        paint.setAntiAlias(true);//抗锯齿
        setBackgroundColor(Color.TRANSPARENT);//设置背景透明

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        paint.setStrokeWidth(20);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawForeground(canvas);
    }

    /**
     * 以控件中心为原点绘制并移动所有粒子
     */
    private void drawForeground(Canvas canvas) {
        canvas.save();
        // The origin moves to the centre, so particle positions are taken relative to it.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        for(int i=0;i<circles.size();i++){
            Particle circle = (Particle)circles.get(i);
            double distance=circle.getDistance();
            //画圆,画完之后更新方向
            float halfWidth = -getWidth() / 2;
            float ralpha = (float) (distance / Math.sqrt(halfWidth * halfWidth +
                    halfWidth * halfWidth));
            if (ralpha > 1) ralpha = 1f;
            if (ralpha < 0) ralpha = 0f;
            paint.setAlpha((int) (255 * (1 - ralpha)));

            //当粒子速度减慢消失嘅时候让动画快速结束
            if(finishing){
                // Returning here skips this and every later particle for the frame; restore runs
                // first to balance the save.
                if(circle.getDistance() + circle.radius<Particle.screenWidth/5){
                    canvas.restore();
                    return;
                }
                canvas.drawCircle(circle.positionX,circle.positionY,circle.radius,paint);
                circle.move();
            }else{
                canvas.drawCircle(circle.positionX, circle.positionY, circle.radius, paint);
                if (circle.getDistance() + circle.radius < Particle.screenWidth / 5) {
                    circle.reset();
                } else {
                    circle.move();
                }
            }

        }
        canvas.restore();
    }

    /**
     * 描述：定义控件的宽高，取宽高中较小值作为边长.
     * 宽高至少需要一个是精确值，否则打印异常.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量宽度
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // wrapcontent不考虑
        if (widthMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY)
            try {
                throw new Exception("can't all be wrapcontent");
            } catch (Exception e) {
                e.printStackTrace();
            }
        // 设定的宽高数据
        measuredSize = Math.min(viewWidth, viewHeight);
        setMeasuredDimension(measuredSize, measuredSize);

        // Assigned through the class, so every particle and every MoveCircleView shares the last
        // measured size and attributes.
        Particle.screenWidth = measuredSize;
        //速度
        Particle.drag = speed;
        //最大半径
        Particle.maxRadius = circleRadius;
        //最小半径
        Particle.minRadius = minRadius;
    }
}
