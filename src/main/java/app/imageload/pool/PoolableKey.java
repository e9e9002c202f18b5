package app.imageload.pool;

/**
 * A pool key that goes back to its key pool when the grouped map no longer needs it.
 */
public interface PoolableKey {
    void offer();
}
