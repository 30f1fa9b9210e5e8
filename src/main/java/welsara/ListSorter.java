/*
 * Sorts a list in place, either by natural order or with a comparator, after null checks that use
 * messages from its decoded string table. Both methods do nothing when ContextHolder has a context
 * name or disabled is set.
 */
package welsara;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class ListSorter extends BaseSorter
{
    private static String[] strings;
    protected static int mode;
    protected static boolean disabled;

    public static final void sortList(final List list) {
        if (ContextHolder.getContextName() != null || ListSorter.disabled) {
            return;
        }
        final int mode = ListSorter.mode;
        // The list is checked before the mode test, so a null list fails even in modes 1 to 4.
        NullChecks.checkNotNull(list, ListSorter.strings[0]);
        if (mode >= 1 && mode <= 4) {
            // modes 1 to 4 never return
            while (true) {
            }
        }
        // Lists with zero or one element are already ordered and skip the sort. Natural ordering
        // needs mutually Comparable elements, or Collections.sort throws ClassCastException.
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }
    
    public static final void sortWith(final List list, final Comparator comparator) {
        if (ContextHolder.getContextName() != null || ListSorter.disabled) {
            return;
        }
        final int mode = ListSorter.mode;
        NullChecks.checkNotNull(list, ListSorter.strings[1]);
        if (mode >= 1 && mode <= 4) {
            // modes 1 to 4 never return
            while (true) {
            }
        }
        // Unlike the list, the comparator is checked only after the mode test has passed.
        NullChecks.checkNotNull(comparator, ListSorter.strings[2]);
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
    
    private static final void initStrings() {
        if (!ListSorter.disabled) {
            ListSorter.strings = new String[] { StringDecoder.decode("", -998926505),
                    StringDecoder.decode("", 1763090378), StringDecoder.decode("", -1074193303) };
        }
    }
    
    static {
        // Fills the table with three decoded messages, one for each of the null checks above.
        initStrings();
    }
}
