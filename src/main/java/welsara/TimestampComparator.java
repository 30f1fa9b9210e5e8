package welsara;

import java.util.Comparator;

final class TimestampComparator implements Comparator {
    protected final EntryStore store;

    @Override
    public int compare(Object o, Object o1) {
        return compareByTime((Timestamped) o, (Timestamped) o1);
    }

    TimestampComparator(EntryStore store) {
        this.store = store;
    }

    public int compareByTime(Timestamped a, Timestamped b) {
        return Long.valueOf(a.getTimestamp()).compareTo(Long.valueOf(b.getTimestamp()));
    }
}
