/*
 * Implements the AbstractRandom primitives on top of whichever java.util.Random the subclass
 * returns.
 */
package app.random;

import java.util.Random;

public abstract class PlatformRandom extends AbstractRandom {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // The mask is 0 for bitCount 0 and -1 otherwise. It is needed because Java masks the shift
        // count, so >>> 32 would shift by 0 and return the whole int. With bitCount 3, the top 3
        // bits give 0–7.
        return (getRandom().nextInt() >>> (32 - bitCount)) & ((-bitCount) >> 31);
    }

    @Override
    public final int nextRaw() {
        return getRandom().nextInt();
    }
}
