package app.shared;

import com.bumptech.glide.util.pool.FactoryPools;

/**
 * The pools' resetter that leaves a released object as it is (Glide's empty resetter, which Glide
 * keeps private); the kind is the one the pools were built with.
 */
public final class ArrayPool implements FactoryPools.Resetter {
    public final int kind;

    public ArrayPool(int kind) {
        this.kind = kind;
    }

    @Override
    public final void reset(Object object) {
        // Do nothing.
    }
}
