/*
 * A closed integer range with step 1, built on Kotlin's IntProgression. Equality and hashing treat
 * every range whose first exceeds its last as one empty value.
 */
package app.range;

import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression implements ClosedRange {
    /**
     * Start 1 above end 0 makes this range empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public final Comparable getEndInclusive() {
        return getLast();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, so 5..2 equals 1..0; otherwise
            // both bounds must match.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange intRange = (IntRange) other;
                if (getFirst() != intRange.getFirst() || getLast() != intRange.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // Every empty range shares -1, which keeps hashing consistent with equals.
            return -1;
        }
        return getFirst() * 31 + getLast();
    }

    @Override
    public final boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    public final String toString() {
        // Empty ranges still print their raw bounds, for example 1..0.
        return getFirst() + ".." + getLast();
    }

    @Override
    public final Comparable getStart() {
        return getFirst();
    }

    @Override
    public final boolean contains(Comparable value) {
        int v = (Integer) value;
        return getFirst() <= v && v <= getLast();
    }
}
