/*
 * Static helpers over raw collections and iterables; toList builds on addAll, which hands the
 * source's iterator to CollectionUtil.
 */
package welsara;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List empty() {
        // The returned list is immutable, so adding to it throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    public static List create() {
        return new ArrayList();
    }

    public static boolean addAll(Collection target, Iterable values) {
        return CollectionUtil.addAll(target, values.iterator());
    }

    public static List toList(Iterable values) {
        List list = new ArrayList();
        addAll(list, values);
        return list;
    }

    public static int collectionSizeOrDefault(Iterable values, int fallback) {
        // Only a Collection reports its size without iteration: a three-element Set gives 3, while
        // any other Iterable gets the fallback.
        return values instanceof Collection ? ((Collection) values).size() : fallback;
    }

    // Removes every element for which the predicate answers true.
    public static boolean removeAll(Iterable values, Action predicate) {
        boolean removed = false;
        for (Iterator iterator = values.iterator(); iterator.hasNext();) {
            // A null or non-Boolean answer keeps the element; removal needs an iterator that
            // supports remove, otherwise UnsupportedOperationException is thrown.
            if (Boolean.TRUE.equals(predicate.apply(iterator.next()))) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }
}
