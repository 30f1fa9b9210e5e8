/*
 * An immutable holder of two long values and a timestamp. The getTimestamp method returns the
 * timestamp as a decimal string, while the other two values stay longs.
 */
package welsara;

public final class Timestamped {
    private final long first;
    private final long second;
    private final long timestamp;

    public Timestamped(long first, long second, long timestamp) {
        this.first = first;
        this.second = second;
        this.timestamp = timestamp;
    }

    public long getFirst() {
        return first;
    }

    public long getSecond() {
        return second;
    }

    public String getTimestamp() {
        // For example, a timestamp of 1700 is returned as the text "1700".
        return Long.toString(timestamp);
    }
}
