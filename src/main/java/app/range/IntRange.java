package app.range;

public final class IntRange extends ScanWorker implements LogFormat {
    /**
     * Empty because first > last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public final Comparable getEndInclusive() {
        return last;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Every empty range equals every other empty range, whatever its bounds.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange intRange = (IntRange) other;
                if (first != intRange.first || last != intRange.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All empty ranges share -1 to stay consistent with equals. A non-empty range hashes as,
        // for example, 3..5 → 3*31+5 = 98.
        if (isEmpty()) {
            return -1;
        }
        return first * 31 + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }

    @Override
    public final Comparable getStart() {
        return first;
    }
}
