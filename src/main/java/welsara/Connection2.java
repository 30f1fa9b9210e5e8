/*
 * Wraps one pooled JDBC connection with its state, timestamps and timers. An entry moves from IDLE
 * to IN_USE through reserve, back through release, and to REMOVED through retire; compare-and-set
 * lets one thread win each move. open starts the leak timer that release or closeQuietly cancels.
 */
package welsara;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;

public final class Connection2 {
    static final int IDLE = 0;
    static final int IN_USE = 1;
    static final int REMOVED = -1;

    final ConnectionPool pool;
    final Connection connection;
    final long created;
    private final AtomicInteger state = new AtomicInteger(IDLE);
    volatile long lastAccessed;
    volatile boolean evicted;
    volatile ScheduledFuture<?> endOfLife;
    volatile TimeoutHandle leakTask = TimeoutHandle.NONE;

    Connection2(ConnectionPool pool, Connection connection) {
        this.pool = pool;
        this.connection = connection;
        this.created = pool.clock.nowNanos();
        this.lastAccessed = created;
    }

    /**
     * Fails when another thread already took the entry or it was retired.
     */
    boolean reserve() {
        return state.compareAndSet(IDLE, IN_USE);
    }

    /**
     * One attempt: true only for the call that set REMOVED; an entry already removed, or a state
     * change in between, gives false.
     */
    boolean retire() {
        int current = state.get();
        return current != REMOVED && state.compareAndSet(current, REMOVED);
    }

    /**
     * Moves only from IN_USE, so a retired entry stays REMOVED.
     */
    void release() {
        leakTask.cancel();
        leakTask = TimeoutHandle.NONE;
        lastAccessed = pool.clock.nowNanos();
        state.compareAndSet(IN_USE, IDLE);
    }

    int state() {
        return state.get();
    }

    ConnectionWrapper open() {
        ConnectionSettings settings = pool.settings;
        // The borrow time, so the leak warning reports how long the connection has been out.
        long now = pool.clock.nowNanos();
        leakTask = pool.leakTasks.obtainTask(() -> ConnectionPool.LOGGER.warning(settings.poolName
                + " - connection leak: a connection has been out of the pool for " + pool.clock.millisSince(now) + " ms"));
        return new TranslatingConnection(this, connection, new FixedList(Statement.class, 16), settings, now, settings.readOnly, settings.autoCommit);
    }

    void recycle() {
        pool.recycle(this);
    }

    void closeQuietly() {
        leakTask.cancel();
        ScheduledFuture<?> task = endOfLife;
        if (task != null) {
            task.cancel(false);
        }
        try {
            connection.close();
        } catch (SQLException ignored) {
        }
    }
}
