/*
 * Clears a list when it is released, so the next user gets it empty.
 */
package app.pool;

import com.bumptech.glide.util.pool.FactoryPools.Resetter;

import java.util.List;

public final class ListResetter implements Resetter {
    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}
