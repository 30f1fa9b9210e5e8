package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class j5 implements Iterable<Integer> {

    private final int start;
    private final int end;

    public j5(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new eZ() {
            private int next = start;

            @Override
            public boolean hasNext() {
                return next <= end;
            }

            @Override
            public int b() {
                if (next > end) {
                    throw new NoSuchElementException();
                }
                return next++;
            }
        };
    }
}
