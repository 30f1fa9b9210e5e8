/*
 * Orders Timestamped objects by ascending getTimestamp value through a raw Comparator; any other
 * argument type fails the cast with ClassCastException.
 */
package welsara;

import java.util.Comparator;

final class TimestampComparator implements Comparator {
    protected final EntryStore store;

    @Override
    public int compare(Object first, Object second) {
        return compareByTime((Timestamped) first, (Timestamped) second);
    }

    TimestampComparator(EntryStore store) {
        this.store = store;
    }

    public int compareByTime(Timestamped a, Timestamped b) {
        // Boxed compareTo cannot overflow, unlike subtracting the two longs.
        return Long.valueOf(a.getTimestamp()).compareTo(Long.valueOf(b.getTimestamp()));
    }
}
