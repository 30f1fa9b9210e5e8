/*
 * Time arithmetic over long millisecond and nanosecond values; the static now() returns null.
 */
package welsara;

interface Clock {
    static String now() {
        return null;
    }

    long addMillis(long time, long millis);

    long nanosBetween(long start, long end);

    long nanosSince(long start);

    long millisBetween(long start, long end);

    long millisSince(long start);

    long nowNanos();
}
