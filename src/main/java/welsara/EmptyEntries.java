/*
 * Shared empty set: its iterator has no elements and size is 0.
 */
package welsara;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/**
 * Only iterator and size are defined, so add, inherited from AbstractCollection, throws
 * UnsupportedOperationException.
 */
final class EmptyEntries extends AbstractSet {
    static final EmptyEntries INSTANCE = new EmptyEntries();

    private EmptyEntries() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
