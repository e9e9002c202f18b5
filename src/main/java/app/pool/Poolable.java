/*
 * Objects whose in-use state is tracked by a UsageGuard while pooled.
 */
package app.pool;

public interface Poolable {
    UsageGuard getGuard();
}
