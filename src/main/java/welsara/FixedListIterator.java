/*
 * Walks a FixedList's elements array from index 0 up to its count, which is read afresh on every
 * call, so a count that changes mid-walk is honoured.
 */
package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class FixedListIterator
        implements Iterator {
    protected final FixedList list;
    private int index;

    @Override
    public boolean hasNext() {
        if (this.index < this.list.count) {
            return true;
        }
        return false;
    }

    @Override
    public Object next() {
        if (this.index < this.list.count) {
            return this.list.elements[this.index++];
        }
        throw new NoSuchElementException("No more elements in FastList");
    }


    FixedListIterator(FixedList list) {
        this.list = list;
    }
}
