/*
 * Records whether a pooled object has been released. Callers can then reject use after release.
 */
package app.pool;

public final class UsageGuard {
    /**
     * Volatile, so a release on one thread is visible to checks on other threads.
     */
    public volatile boolean released;

    public final void checkNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
