/*
 * Clock built on System.currentTimeMillis: nowNanos returns wall-clock milliseconds, and the
 * nanosecond methods scale a millisecond gap.
 */
package welsara;

final class FallbackAdapter implements Clock {
    @Override
    public long addMillis(long time, long millis) {
        return time + millis;
    }

    @Override
    public long nanosBetween(long start, long end) {
        // For example, start 1000 and end 1003 give 3 times 1,000,000, so 3,000,000.
        return (end - start) * 1_000_000L;
    }

    @Override
    public long nanosSince(long start) {
        // nowNanos gives milliseconds here, which matches nanosBetween's millisecond inputs.
        return nanosBetween(start, nowNanos());
    }

    @Override
    public long millisBetween(long start, long end) {
        return end - start;
    }

    @Override
    public long millisSince(long start) {
        return System.currentTimeMillis() - start;
    }

    @Override
    public long nowNanos() {
        return System.currentTimeMillis();
    }
}
