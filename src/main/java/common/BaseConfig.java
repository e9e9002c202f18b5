package common;

import android.graphics.Bitmap;
import android.graphics.Rect;

import particle.Particle;

/** Makes the particles an exploding view breaks into. */
public abstract class BaseConfig {
    public abstract Particle[][] createParticles(Bitmap bitmap, Rect bounds);
}
