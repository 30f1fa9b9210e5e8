/*
 * Iterator of Integers whose next boxes the primitive value from nextInt.
 */
package welsara;

import java.util.Iterator;

public abstract class IntIterator implements Iterator<Integer> {

    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
