/*
 * Supplies new objects when a pool has none left to reuse.
 */
package app.pool;

public interface Factory {
    Object create();
}
