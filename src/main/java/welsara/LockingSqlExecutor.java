/*
 * Runs SQL through SqlHelper's overridable operations while guarding them with one read-write lock
 * per instance. query takes the shared read lock, so several queries can run at once, while
 * execute, update and executeBatch take the exclusive write lock and wait for all readers. Each
 * lock is released in a finally block, and any Throwable is passed to rethrow so that checked
 * exceptions such as SQLException escape methods that do not declare them. canonicalPath turns a
 * path into its canonical absolute form through FileUtils.
 */
package welsara;

import java.io.File;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

final class LockingSqlExecutor extends SqlHelper
{
    /**
     * Per instance, so calls are only ordered against other calls on the same executor.
     */
    private final ReentrantReadWriteLock lock;
    protected static int flowState;
    protected static boolean flowFlag;
    private static LockingSqlExecutor[] instances;

    static {
        if (getInstances() == null) {
            setInstances(new LockingSqlExecutor[4]);
        }
    }

    public LockingSqlExecutor(Plugin2 plugin) {
        super(plugin);
        String[] cache = StringCache.getArray();
        int state = flowState;
        // states 1 to 4 never leave this loop
        if (state >= 1 && state <= 4) {
            int step = state;
            while (true) {
                switch (step) {
                    case 0:
                        step = cache == null ? 1 : 2;
                        break;
                    case 1:
                        step = cache == null ? 2 : 4;
                        break;
                    case 2:
                        step = cache == null ? 3 : 0;
                        break;
                    case 3:
                        step = cache == null ? 4 : 0;
                        break;
                    default:
                        step = 0;
                        break;
                }
            }
        }
        // Created after super(plugin), as the last step of construction.
        lock = new ReentrantReadWriteLock();
    }

    @Override
    public ResultSet query(StatementBinder binder) {
        try {
            StringCache.getArray();
            Lock readLock = lock.readLock();
            readLock.lock();
            ResultSet result;
            try {
                // The ResultSet is returned after the read lock is released, so reading its rows
                // later is not covered by the lock.
                result = binder.getStatement().executeQuery();
            } finally {
                readLock.unlock();
            }
            if (getInstances() == null) {
                StringCache.setArray(new String[3]);
            }
            return result;
        } catch (Throwable t) {
            // rethrow never returns; the throw only satisfies the compiler and the original
            // throwable propagates unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public ResultSet execute(StatementBinder binder) {
        try {
            String[] cache = StringCache.getArray();
            Lock writeLock = lock.writeLock();
            writeLock.lock();
            ResultSet result;
            try {
                // execute() returns true when the first result is a ResultSet; for update counts
                // or no result, Fallbacks supplies the value instead.
                if (binder.getStatement().execute()) {
                    result = binder.getStatement().getResultSet();
                } else {
                    result = Fallbacks.getFallbackResult();
                }
            } finally {
                writeLock.unlock();
            }
            if (cache == null) {
                setInstances(new LockingSqlExecutor[4]);
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int update(StatementBinder binder) {
        try {
            Lock writeLock = lock.writeLock();
            writeLock.lock();
            try {
                // The update count is computed inside the try, so the write lock is held for the
                // whole statement and freed afterwards.
                return binder.getStatement().executeUpdate();
            } finally {
                writeLock.unlock();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String canonicalPath(String filePath) throws IOException {
        String[] cache = StringCache.getArray();
        boolean flag = flowFlag;
        if (cache != null && !flag) {
            // Returns null instead when the cache is missing or flowFlag is set.
            return FileUtils.canonicalFile(new File(filePath)).getAbsolutePath();
        }
        return null;
    }

    @Override
    public int[] executeBatch(Statement statement) throws SQLException {
        Lock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            return statement.executeBatch();
        } finally {
            writeLock.unlock();
        }
    }

    public static void setInstances(LockingSqlExecutor[] instances) {
        LockingSqlExecutor.instances = instances;
    }

    public static LockingSqlExecutor[] getInstances() {
        return instances;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
