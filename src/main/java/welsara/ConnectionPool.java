/*
 * Hands out JDBC connections from a bounded list of pooled entries, making new ones from the
 * DataSource when none can be reserved and the list is below its maximum. getConnection scans the
 * entries, then tries to create one, then waits on EntryQueue in short polls until the connection
 * timeout is used up. Entries come back through recycle, which either releases them for reuse and
 * wakes waiters, or removes evicted ones and refills for threads still waiting. The closed flag is
 * shared by every path and stops scanning, creation and refilling once close has run.
 */
package welsara;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLTransientConnectionException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Logger;
import javax.sql.DataSource;

public final class ConnectionPool implements AutoCloseable {
    static final Logger LOGGER = Logger.getLogger(ConnectionPool.class.getName());

    final ConnectionSettings settings;
    final EntryQueue queue = new EntryQueue();
    /**
     * Every timeout in getConnection is measured with this clock, comparing nowNanos at the start
     * against nanosSince.
     */
    final Clock clock = PlatformFactory.create();
    final TaskFactory leakTasks;
    private final DataSource source;
    /**
     * A copy-on-write list, so the scans in getConnection, idleCount and close each walk a
     * snapshot and are not disturbed when remove runs at the same time.
     */
    private final List<Connection2> entries = new CopyOnWriteArrayList<>();
    /**
     * One scheduled thread runs both the max-lifetime tasks and the leak tasks; close shuts it
     * down.
     */
    private final ScheduledExecutorService housekeeper;
    private volatile boolean closed;

    public ConnectionPool(DataSource source, ConnectionSettings settings) {
        this.source = source;
        this.settings = settings;
        // leakTasks is built on this same executor, so the executor has to exist before the next
        // line.
        this.housekeeper = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(settings.poolName + " housekeeper", true));
        this.leakTasks = new TaskFactory(settings.leakDetectionThreshold, housekeeper);
    }

    public Connection getConnection() throws SQLException {
        long start = clock.nowNanos();
        // Each pass scans, then tries to create, then waits; the only way out other than a
        // returned connection is the break below, which leads to the timeout exception.
        while (!closed) {
            for (Connection2 entry : entries) {
                // A true result from reserve is treated as this caller now holding the entry, so
                // no other scan can hand it out.
                if (entry.reserve()) {
                    if (entry.evicted) {
                        // An evicted entry is removed by its holder (owner true) and the scan goes
                        // on with the next entry.
                        checkOrRemove(entry, "(connection was evicted)", true);
                        continue;
                    }
                    return entry.open();
                }
            }
            // The list may be at its maximum or the DataSource may fail; either way null comes
            // back and the caller waits.
            Connection2 created = tryCreate();
            if (created != null) {
                return created.open();
            }
            // Time left in nanoseconds; for example, a 30000 ms timeout is 30,000,000,000 ns, so
            // after 29.99 s about 10,000,000 ns remain.
            long remaining = TimeUnit.MILLISECONDS.toNanos(settings.connectionTimeout) - clock.nanosSince(start);
            try {
                // queue.await returns true whenever it does not throw, so the loop stops here only
                // when no time is left.
                if (remaining <= 0 || !queue.await(remaining)) {
                    break;
                }
            } catch (InterruptedException e) {
                // The interrupt flag is set again so callers can still see it; the method then
                // fails with the timeout exception.
                Thread.currentThread().interrupt();
                break;
            }
        }
        // Reached on timeout, on interrupt, or when the pool was already closed on entry or during
        // the wait.
        throw new SQLTransientConnectionException(settings.poolName + " - connection not available, request timed out after " + settings.connectionTimeout + "ms.");
    }

    /**
     * Marks the entry evicted first, so even if it cannot be removed now, recycle removes it when
     * it comes back; owner true means the caller already holds it.
     */
    public boolean checkOrRemove(Connection2 entry, String reason, boolean owner) {
        entry.evicted = true;
        if (owner || entry.reserve()) {
            remove(entry, reason);
            return true;
        }
        return false;
    }

    public void refill(int waiting) {
        // waiting is decremented only when the idle minimum is met, because of short-circuiting;
        // for example, with minimumIdle 2, 2 idle entries and waiting 1, one entry is created and
        // the next pass stops.
        while (!closed && entries.size() < settings.maximumPoolSize && (idleCount() < settings.minimumIdle || waiting-- > 0)) {
            Connection2 entry = tryCreate();
            if (entry == null) {
                return;
            }
            // A new entry is created reserved, so it is released here before waiters are woken to
            // take it.
            entry.release();
            queue.signal();
        }
    }

    void recycle(Connection2 entry) {
        if (entry.evicted || closed) {
            remove(entry, "(connection was evicted)");
            // The removed entry leaves room under the maximum, so threads still waiting can get a
            // fresh one.
            refill(queue.waitingCount());
        } else {
            entry.release();
            queue.signal();
        }
    }

    public int size() {
        return entries.size();
    }

    public int idleCount() {
        int idle = 0;
        for (Connection2 entry : entries) {
            if (entry.state() == Connection2.IDLE) {
                idle++;
            }
        }
        return idle;
    }

    /**
     * Synchronized so that the size check and the add below cannot interleave with another creator
     * and push the list past maximumPoolSize.
     */
    private synchronized Connection2 tryCreate() {
        if (closed || entries.size() >= settings.maximumPoolSize) {
            return null;
        }
        Connection connection;
        try {
            connection = source.getConnection();
        } catch (SQLException e) {
            LOGGER.warning(settings.poolName + " - cannot create connection: " + e.getMessage());
            return null;
        }
        if (connection == null) {
            return null;
        }
        Connection2 entry = new Connection2(this, connection);
        // The entry is reserved before it enters the list, so a concurrent scan in getConnection
        // cannot take it ahead of the thread that created it.
        entry.reserve();
        entries.add(entry);
        // A maxLifetime of 0 or less means entries get no lifetime task.
        if (settings.maxLifetime > 0) {
            entry.endOfLife = housekeeper.schedule(new ConnectionLifetimeTask(this, entry), settings.maxLifetime, TimeUnit.MILLISECONDS);
        }
        return entry;
    }

    private void remove(Connection2 entry, String reason) {
        // The list removal is atomic, so at most one caller goes on to close a given entry.
        if (entry.retire() && entries.remove(entry)) {
            LOGGER.fine(settings.poolName + " - closing connection " + reason);
            entry.closeQuietly();
        }
    }

    @Override
    public void close() {
        // Set first so that tryCreate, refill and the getConnection loop stop before the entries
        // are torn down.
        closed = true;
        housekeeper.shutdownNow();
        for (Connection2 entry : entries) {
            remove(entry, "(pool is shutting down)");
        }
        // Wakes every waiting thread, which then sees closed and throws.
        queue.signal();
    }

    static final class EntryQueue {
        /**
         * No single wait lasts longer than 50 ms, so waiters rescan at least that often even when
         * no signal arrives.
         */
        private static final long POLL_NANOS = TimeUnit.MILLISECONDS.toNanos(50);
        private final ReentrantLock lock = new ReentrantLock();
        private final Condition available = lock.newCondition();
        private int waiting;

        int waitingCount() {
            lock.lock();
            try {
                return waiting;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Counts this thread as waiting for the length of the wait; with 2 s remaining it still
         * waits at most 50 ms and then returns true.
         */
        boolean await(long nanos) throws InterruptedException {
            lock.lock();
            try {
                waiting++;
                available.awaitNanos(Math.min(nanos, POLL_NANOS));
                return true;
            } finally {
                waiting--;
                lock.unlock();
            }
        }

        void signal() {
            lock.lock();
            try {
                available.signalAll();
            } finally {
                lock.unlock();
            }
        }
    }
}
