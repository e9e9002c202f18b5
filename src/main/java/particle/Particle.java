package particle;

/** One piece of an exploding view (ExplosionField draws it as a circle). */
public final class Particle {
    public float startTime;
    public float endTime;
    public float alpha;
    public float speedX;
    public float speedY;
    public float gravity;
    public float x;
    public float y;
    public float originX;
    public float originY;
    public float radius;
    public float startRadius;
    public int color;
}
