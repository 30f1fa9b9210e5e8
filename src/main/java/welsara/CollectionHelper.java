package welsara;

import java.util.Collection;
import java.util.Iterator;

final class CollectionHelper {
    private CollectionHelper() {
    }

    static boolean addAll(Collection target, Iterator values) {
        boolean changed = false;
        while (values.hasNext()) {
            changed |= target.add(values.next());
        }
        return changed;
    }
}
