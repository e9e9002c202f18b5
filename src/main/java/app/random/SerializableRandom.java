/*
 * Serializable random source with no state of its own. Every call, including nextInt, is forwarded
 * to the shared platformRandom.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandom extends AbstractRandom implements Serializable {
    /**
     * kind is accepted but not stored.
     */
    public SerializableRandom(int kind) {
    }

    @Override
    public final int nextBits(int bitCount) {
        return AbstractRandom.platformRandom.nextBits(bitCount);
    }

    @Override
    public final int nextInt(int from, int until) {
        return AbstractRandom.platformRandom.nextInt(from, until);
    }

    @Override
    public final int nextRaw() {
        return AbstractRandom.platformRandom.nextRaw();
    }
}
