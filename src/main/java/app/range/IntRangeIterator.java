/*
 * Steps from first toward last by step and tracks whether one more value remains.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean flag;
        // A positive step needs first <= last and any other step needs first >= last.
        if (step > 0 ? first <= last : first >= last) {
            flag = true;
        } else {
            flag = false;
        }
        hasNext = flag;
        // With nothing to yield, next is set to last, so the first nextInt call throws.
        next = hasNext ? first : last;
    }

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    @Override
    public final int nextInt() {
        int value = next;
        // Iteration stops only when next equals last, so last must lie on the step sequence from
        // first.
        if (value == last) {
            if (hasNext) {
                hasNext = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            next = step + value;
        }
        return value;
    }
}
