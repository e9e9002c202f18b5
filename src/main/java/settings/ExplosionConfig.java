package settings;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.explosion.BitmapUtils;

import common.BaseConfig;

import java.util.Random;

import particle.Particle;

/**
 * Breaks a view's bitmap into a 15×15 grid of particles in the bitmap's colours, flying out from
 * the view's centre with random speed, gravity and lifetime.
 */
public class ExplosionConfig extends BaseConfig {
    public static final int PART = 15;
    /** Radius a particle ends at. */
    public static final float RADIUS_SCALE = BitmapUtils.dpToPx(2);

    private final Random random = new Random();

    @Override
    public Particle[][] createParticles(Bitmap bitmap, Rect bounds) {
        Particle[][] particles = new Particle[PART][PART];
        float cx = bounds.centerX();
        float cy = bounds.centerY();
        for (int row = 0; row < PART; row++) {
            for (int col = 0; col < PART; col++) {
                Particle p = new Particle();
                p.color = bitmap == null ? 0xFF888888
                        : bitmap.getPixel(col * (bitmap.getWidth() - 1) / (PART - 1), row * (bitmap.getHeight() - 1) / (PART - 1));
                p.startRadius = BitmapUtils.dpToPx(4 + random.nextInt(4));
                p.radius = p.startRadius;
                p.alpha = 1f;
                p.originX = cx;
                p.originY = cy;
                p.x = cx;
                p.y = cy;
                p.startTime = 0.14f * random.nextFloat();
                p.endTime = 0.4f * random.nextFloat();
                p.gravity = 0.004f * random.nextFloat();
                p.speedX = bounds.width() * (random.nextFloat() - 0.5f) * 1.8f;
                p.speedY = bounds.height() * (0.2f + random.nextFloat()) * 0.8f;
                particles[row][col] = p;
            }
        }
        return particles;
    }
}
