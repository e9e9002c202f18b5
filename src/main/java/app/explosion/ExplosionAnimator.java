/*
 * A value animator from 0 to 1 over 1024 ms that owns the particle grid the field's config builds
 * from a view snapshot; starting it invalidates the field so drawing begins.
 */
package app.explosion;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import alterel.view.viewexplosion.ExplosionField;

import particle.Particle;
import common.BaseConfig;

/**
 * 爆炸动画，持有视图碎片
 */
public final class ExplosionAnimator extends ValueAnimator {

    public final Paint paint;

    public final View container;

    public final Particle[][] pieces;

    public ExplosionAnimator(ExplosionField container, Bitmap bitmap, Rect bounds, BaseConfig factory) {
        paint = new Paint();
        this.container = container;
        setFloatValues(0f, 1f);
        setDuration(1024);
        // bitmap is null when ExplosionListener could not allocate the snapshot, and is passed on
        // unchanged.
        pieces = factory.createParticles(bitmap, bounds);
    }

    @Override
    public void start() {
        super.start();
        container.invalidate();
    }
}
