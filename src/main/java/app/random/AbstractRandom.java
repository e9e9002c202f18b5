/*
 * Draws uniform integers in a half-open range [from, until) on top of two primitives: nextBits,
 * which returns the top bits, and nextRaw, which returns a full int. Subclasses supply those two.
 */
package app.random;

import app.upgrade.util.UpgradeUtils;

import app.platform.RandomProvider;

public abstract class AbstractRandom {

    public static final SerializableRandom DEFAULT = new SerializableRandom(0);

    public static final AbstractRandom platformRandom = RandomProvider.INSTANCE.defaultPlatformRandom();

    public abstract int nextBits(int bitCount);

    public abstract int nextRaw();

    public int nextInt(int from, int until) {
        int value;
        if (until > from) {
            int range = until - from;
            if (range > 0 || range == Integer.MIN_VALUE) {
                // range & -range keeps only the lowest set bit. For example, with range 8,
                // nextBits(31 - 28) draws 3 bits, giving 0–7. When range is Integer.MIN_VALUE, for
                // example from MIN_VALUE until 0, 31 bits are drawn and the result covers
                // MIN_VALUE to -1.
                if ((range & (-range)) == range) {
                    // power of two: take the top bits directly
                    value = nextBits(31 - Integer.numberOfLeadingZeros(range));
                } else {
                    // reject draws from the uneven tail so the result stays uniform
                    while (true) {
                        int nextInt = nextRaw() >>> 1;
                        value = nextInt % range;
                        // The sum overflows below zero only when nextInt falls in the last
                        // incomplete block of range values. For example, with range 10 a draw
                        // there is retried.
                        if (!(nextInt - value + (range - 1) < 0)) {
                            break;
                        }
                    }
                }
                return from + value;
            }
            // the range does not fit into an int, so draw until a value falls inside it
            int nextRaw = nextRaw();
            while (true) {
                if (from <= nextRaw && nextRaw < until) {
                    return nextRaw;
                }
                nextRaw = nextRaw();
            }
        } else {
            // An empty or reversed range, where until is not greater than from, throws with both
            // bounds in the message.
            Integer valueOf = Integer.valueOf(from);
            Integer valueOf2 = Integer.valueOf(until);
            UpgradeUtils.checkNotNullValue(valueOf, "from");
            UpgradeUtils.checkNotNullValue(valueOf2, "until");
            throw new IllegalArgumentException(("Random range is empty: [" + valueOf + ", " + valueOf2 + ").").toString());
        }
    }
}
