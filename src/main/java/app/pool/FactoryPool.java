/*
 * Pools objects and creates new ones on demand when the pool is empty. acquire takes from the
 * wrapped pool, falls back to the factory, and marks any Poolable as in use. release flags it as
 * released, resets it through the resetter, and then hands it back to the pool.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools.Resetter;

public final class FactoryPool implements Pools.Pool {

    public final Factory factory;
    public final Resetter resetter;

    public final Pools.Pool pool;

    public FactoryPool(Pools.SynchronizedPool pool, Factory factory, Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override // androidx.core.util.Pools.Pool
    public final Object acquire() {
        Object acquire = this.pool.acquire();
        if (acquire == null) {
            acquire = this.factory.create();
            // Level 2 is Log.VERBOSE, so the creation message appears only when verbose logging is
            // enabled for this tag.
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + acquire.getClass());
            }
        }
        if (acquire instanceof Poolable) {
            ((Poolable) acquire).getGuard().released = false;
        }
        return acquire;
    }

    @Override // androidx.core.util.Pools.Pool
    public final boolean release(Object obj) {
        if (obj instanceof Poolable) {
            ((Poolable) obj).getGuard().released = true;
        }
        this.resetter.reset(obj);
        // The result of the wrapped pool's release is returned unchanged.
        return this.pool.release(obj);
    }
}
