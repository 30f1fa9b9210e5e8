/*
 * Holds one pool's name, size limits, timeouts and connection defaults, rejecting size limits that
 * cannot be met when it is built.
 */
package welsara;

public final class ConnectionSettings {
    final String poolName;
    final int maximumPoolSize;
    final int minimumIdle;
    final long connectionTimeout;
    final long maxLifetime;
    final boolean readOnly;
    final boolean autoCommit;
    /**
     * Not final and 0 unless leakDetection is called after construction.
     */
    long leakDetectionThreshold;

    public ConnectionSettings(String poolName, int maximumPoolSize, int minimumIdle, long connectionTimeout, long maxLifetime) {
        // The defaults are not read-only and auto-commit on.
        this(poolName, maximumPoolSize, minimumIdle, connectionTimeout, maxLifetime, false, true);
    }

    public ConnectionSettings(String poolName, int maximumPoolSize, int minimumIdle, long connectionTimeout, long maxLifetime, boolean readOnly, boolean autoCommit) {
        // For example, a maximum of 0, or minimumIdle 5 with maximum 3, is rejected with the
        // message "pool size 5..3".
        if (maximumPoolSize < 1 || minimumIdle < 0 || minimumIdle > maximumPoolSize) {
            throw new IllegalArgumentException("pool size " + minimumIdle + ".." + maximumPoolSize);
        }
        this.poolName = poolName;
        this.maximumPoolSize = maximumPoolSize;
        this.minimumIdle = minimumIdle;
        this.connectionTimeout = connectionTimeout;
        this.maxLifetime = maxLifetime;
        this.readOnly = readOnly;
        this.autoCommit = autoCommit;
    }

    /** Warns about a connection that is out of the pool longer than this (milliseconds, 0: never). */
    public ConnectionSettings leakDetection(long threshold) {
        this.leakDetectionThreshold = threshold;
        return this;
    }
}
