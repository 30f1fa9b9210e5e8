/*
 * Exercises ConnectionPool against in-memory H2 databases, where DB_CLOSE_DELAY=-1 keeps each
 * database alive while no connection is open. The pool helper caps the pool at two connections, as
 * the first test shows, and takes the maximum lifetime as its argument. The tests cover handing
 * out, returning and reusing entries through ConnectionWrapper, retiring entries by checkOrRemove
 * or by age, and the leak warning logged when a connection is held past the leakDetection time.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLTransientConnectionException;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.h2.Driver;
import org.junit.jupiter.api.Test;

class ConnectionPoolTest {
    private static ConnectionPool pool(String name, long maxLifetime) {
        DriverDataSource source = new DriverDataSource("jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1", new Driver(), new Properties());
        // The 2 limits the pool to two connections: the third request below fails while both are
        // out.
        return new ConnectionPool(source, new ConnectionSettings(name, 2, 0, 200L, maxLifetime));
    }

    @Test
    void handsOutTakesBackAndRetires() throws Exception {
        try (ConnectionPool pool = pool("handout", 0L)) {
            Connection first = pool.getConnection();
            Connection second = pool.getConnection();
            assertEquals(2, pool.size());
            assertEquals(0, pool.idleCount());
            // With both connections out, a third request throws SQLTransientConnectionException
            // instead of opening a new one.
            assertThrows(SQLTransientConnectionException.class, pool::getConnection);

            // The pooled entry behind the wrapper, kept to check that the same entry comes back
            // later.
            Connection2 entry = ((ConnectionWrapper) first).entry;
            Statement statement = first.createStatement();
            // Closing the wrapper closes its statements and makes further use throw, but the entry
            // returns to the idle set (idle count 1).
            first.close();
            assertTrue(first.isClosed());
            assertTrue(statement.isClosed());
            assertThrows(SQLException.class, first::createStatement);
            assertEquals(1, pool.idleCount());

            // A new, open wrapper is handed out around the same entry.
            Connection again = pool.getConnection();
            assertSame(entry, ((ConnectionWrapper) again).entry);
            assertFalse(again.isClosed());
            // checkOrRemove returns false for the entry while it is out, yet once it is returned
            // the pool holds only one connection.
            assertFalse(pool.checkOrRemove(entry, "(test)", false));
            again.close();
            assertEquals(1, pool.size());

            Connection2 other = ((ConnectionWrapper) second).entry;
            second.close();
            // On the idle entry of the second connection it returns true and removes it, taking
            // the size from 1 to 0.
            assertTrue(pool.checkOrRemove(other, "(test)", false));
            assertEquals(0, pool.size());
            // refill(1) opens connections until the pool holds one again.
            pool.refill(1);
            assertEquals(1, pool.size());
        }
    }

    @Test
    void retiresConnectionsPastMaxLifetime() throws Exception {
        // With a 100 ms maximum lifetime the returned connection is retired in the background; the
        // loop polls for up to 5 s until the pool is empty.
        try (ConnectionPool pool = pool("lifetime", 100L)) {
            pool.getConnection().close();
            assertEquals(1, pool.size());
            long deadline = System.currentTimeMillis() + 5000L;
            while (pool.size() > 0 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20L);
            }
            assertEquals(0, pool.size());
        }
    }

    @Test
    void warnsAboutAConnectionKeptTooLong() throws Exception {
        // A thread-safe list, since the warning may be published from a thread other than the
        // test's.
        List<String> warnings = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                warnings.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler sits on the logger named after ConnectionPool and is removed in the finally
        // block so other tests do not feed it.
        Logger logger = Logger.getLogger(ConnectionPool.class.getName());
        logger.addHandler(handler);
        DriverDataSource source = new DriverDataSource("jdbc:h2:mem:leak;DB_CLOSE_DELAY=-1", new Driver(), new Properties());
        // A pool of one with leakDetection(50L): a connection held longer than 50 ms draws a
        // warning.
        try (ConnectionPool pool = new ConnectionPool(source, new ConnectionSettings("leak", 1, 0, 200L, 0L).leakDetection(50L))) {
            pool.getConnection().close();
            Thread.sleep(150L);
            // The first connection was returned at once, so 150 ms later no warning has been
            // logged.
            assertTrue(warnings.isEmpty());
            try (Connection kept = pool.getConnection()) {
                long deadline = System.currentTimeMillis() + 5000L;
                // The held connection is kept until the warning arrives, for up to 5 s; exactly
                // one warning mentioning a connection leak is expected.
                while (warnings.isEmpty() && System.currentTimeMillis() < deadline) {
                    Thread.sleep(20L);
                }
            }
            assertEquals(1, warnings.size());
            assertTrue(warnings.get(0).contains("connection leak"));
        } finally {
            logger.removeHandler(handler);
        }
    }
}
