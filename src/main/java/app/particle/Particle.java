/*
 * Models one particle that starts just outside the screen and is pulled toward the centre.
 * Coordinates are relative to the screen centre, which is the origin. The static fields are
 * settings shared by every particle. The constructor calls reset, so those fields must be set
 * before any particle is created. After that, move is called once per step, and reset starts the
 * particle again.
 */
package app.particle;

import java.util.Random;

public final class Particle {
    /**
     * Shared settings for all particles. reset reads them at construction, so set them first.
     */
    public static int drag;
    public static int maxRadius;
    public static int minRadius;
    public static int screenWidth;
    public float positionX;
    public float positionY;
    public Random random;
    public float radius;

    public Particle() {
        reset();
    }

    public final void move() {
        // Moves the particle drag units straight toward the origin. For example, with drag 5 and
        // position (300, 400), the distance is 500, so x drops by 3 and y drops by 4.
        float drag2 = (float) (this.positionX * drag / getDistance());
        this.positionX -= drag2;
        float drag3 = (float) (this.positionY * drag / getDistance());
        this.positionY -= drag3;
    }

    public final double getDistance() {
        return Math.sqrt((double) ((this.positionX * this.positionX) + (this.positionY * this.positionY)));
    }

    public final void reset() {
        if (this.random == null) {
            this.random = new Random();
        }
        // The radius is drawn between minRadius and maxRadius and then truncated. For example,
        // with min 2, max 10 and nextFloat 0.5, the radius is 6.
        this.radius = (int) (this.random.nextFloat() * (maxRadius - minRadius) + minRadius);
        int nextInt = this.random.nextInt(360);
        // start just outside the screen edge that the random angle points to
        if (((double) nextInt) > 45.0d && ((double) nextInt) <= 135.0d) {
            float nextY = screenWidth / 2 + this.radius + this.random.nextInt(50);
            this.positionY = nextY;
            this.positionX = (int) (nextY / Math.tan((((double) nextInt) * 3.141592653589793d) / 180.0d));
        } else if (((double) nextInt) > 135.0d && ((double) nextInt) <= 225.0d) {
            this.positionX = -screenWidth / 2 - this.radius - this.random.nextInt(50);
            this.positionY = (int) (Math.tan((((double) nextInt) * 3.141592653589793d) / 180.0d) * this.positionX);
        } else if (((double) nextInt) <= 225.0d || ((double) nextInt) > 315.0d) {
            this.positionX = screenWidth / 2 + this.radius + this.random.nextInt(50);
            this.positionY = (int) (Math.tan((((double) nextInt) * 3.141592653589793d) / 180.0d) * this.positionX);
        } else {
            float nextY = -screenWidth / 2 - this.radius - this.random.nextInt(50);
            this.positionY = nextY;
            this.positionX = (int) (nextY / Math.tan((((double) nextInt) * 3.141592653589793d) / 180.0d));
        }
    }
}
