/*
 * Iterable over the ints from start to end with both bounds included; each iterator has its own
 * cursor, and when start exceeds end the range yields nothing.
 */
package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRange implements Iterable<Integer> {

    private final int start;
    private final int end;

    public IntRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntIterator() {
            private int next = start;

            @Override
            public boolean hasNext() {
                // The bound is inclusive: IntRange(1, 3) yields 1, 2, 3.
                return next <= end;
            }

            @Override
            public int nextInt() {
                if (next > end) {
                    throw new NoSuchElementException();
                }
                // Returns the current value, then advances the cursor past it.
                return next++;
            }
        };
    }
}
