/*
 * Builds FactoryPools backed by a synchronized pool of the given maximum size. Every pool uses the
 * single shared objectPool as its resetter.
 */
package app.pool;

import androidx.core.util.Pools;

import app.shared.ArrayPool;

public abstract class FactoryPools {
    public static final ArrayPool objectPool = new ArrayPool(13);

    public static FactoryPool create(int maxSize, Factory factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(maxSize);
        ArrayPool arrayPool = objectPool;
        return new FactoryPool(pool, factory, arrayPool);
    }
}
