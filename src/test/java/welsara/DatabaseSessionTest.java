/*
 * Runs ConfigProvider over a file-based H2 database in a temp folder through TestDatabasePlugin,
 * with no server around it. The tests show that rows survive a stop and start, that lookups and
 * searches find them, that an SQL failure reaches handleError once and surfaces as
 * IllegalStateException, and that changes made with auto-commit off are rolled back on close
 * unless update is called.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DatabaseSessionTest {
    /**
     * One fixed identifier shared by all tests; each test uses its own temp folder, so rows do not
     * collide.
     */
    private static final String UUID = "0b8f3c2e-1d4a-4c6b-9e1f-2a3b4c5d6e7f";

    @Test
    void recordIsFoundAgainAfterRestart(@TempDir Path folder) throws Exception {
        ConfigProvider database = new ConfigProvider(new TestDatabasePlugin(folder.toFile()));
        database.start();
        assertTrue(database.isOpen());
        // start creates the database file named DATABASE_NAME plus H2's ".mv.db" suffix in the
        // data folder.
        assertTrue(new File(folder.toFile(), ConfigProvider.DATABASE_NAME + ".mv.db").isFile());
        try (Storage session = database.openSession()) {
            Storage.record(session, UUID, "Alice", "10.0.0.1", false, 8, null);
            session.insertPunishment("BAN", UUID, "Alice", "griefing", "lobby", "Console", "*", null,
                    session.currentTime(), -1L, false, false, true);
        }
        // The same ConfigProvider is stopped and started again to show the rows come back from the
        // file.
        database.stop();
        assertFalse(database.isOpen());

        database.start();
        try (Storage session = database.open(false)) {
            // The session placed in current() is what counter().get() hands back below; current()
            // is cleared in the finally block before stop.
            database.current().set(session);
            // "alice" in lower case finds the row stored as "Alice".
            List<Permission> history = session.lookupHistory("alice");
            assertEquals(1, history.size());
            assertEquals(UUID, history.get(0).getIdentifier());
            assertEquals("10.0.0.1", history.get(0).getAddress());
            assertSame(session, database.counter().get());

            Punishment ban = Storage.findPunishment(session, UUID, "10.0.0.2", ContextType.BAN, null, false, false, 56, null);
            assertEquals("griefing", ban.getReason().toString());
            assertFalse(ban.isExpiredAt(session.currentTime()));
            // The fragment "grief" matches the ban's reason "griefing".
            assertEquals(1, session.searchRecords("grief", ContextType.BAN, null, 1).size());
            // No history entry exists for the "survival" argument before removal; after removal
            // one exists for "lobby".
            assertTrue(session.listEntries("Alice", UUID, ContextType.HISTORY, "survival", true, 10).isEmpty());
            assertEquals(1L, session.countPunishments("BAN"));
            assertEquals(ConfigProvider.SCHEMA_VERSION, session.getVersion());

            // The id is read as Number and converted, so it works whichever numeric type the
            // driver returns for the column.
            long id = ((Number) session.selectPunishments("BAN", UUID, null, true, 1).get(0).get("id")).longValue();
            assertTrue(session.removePunishment(id, "Bob", "appeal", "lobby"));
            // After removal the same lookup finds no active ban.
            assertNull(Storage.findPunishment(session, UUID, "Alice", ContextType.BAN, null, false, false, 56, null));
            assertEquals(1, session.listEntries("Alice", UUID, ContextType.HISTORY, "lobby", true, 10).size());
        } finally {
            database.current().remove();
            database.stop();
        }
    }

    @Test
    void sqlErrorGoesThroughHandleError(@TempDir Path folder) throws Exception {
        List<Throwable> handled = new ArrayList<>();
        // Subclass that records each error handed to handleError, then delegates to the real
        // handling.
        ConfigProvider database = new ConfigProvider(new TestDatabasePlugin(folder.toFile())) {
            @Override
            public boolean handleError(Throwable error) {
                handled.add(error);
                return super.handleError(error);
            }
        };
        database.start();
        try (Storage session = database.openSession()) {
            try (Statement statement = session.createStatement()) {
                // Dropping the players table, named with TableNames.prefix, makes the next record
                // fail inside the database.
                statement.execute("DROP TABLE " + TableNames.prefix + "players");
            }
            // The SQL failure surfaces as IllegalStateException, and handleError sees it once as
            // an SQLException.
            assertThrows(IllegalStateException.class, () -> session.record(UUID, "Alice", null, false));
        } finally {
            database.stop();
        }
        assertEquals(1, handled.size());
        assertTrue(handled.get(0) instanceof SQLException);
        // SQLState "08003" is in class 08, the SQL standard's connection exceptions; handleError
        // returns true for it.
        assertTrue(database.handleError(new SQLException("closed", "08003")));
    }

    @Test
    void uncommittedChangesAreRolledBackWhenTheSessionCloses(@TempDir Path folder) throws Exception {
        ConfigProvider database = new ConfigProvider(new TestDatabasePlugin(folder.toFile()));
        database.start();
        try {
            try (Storage session = database.openSession()) {
                // With auto-commit off and no commit, closing the session discards the record, so
                // the next session finds no rows.
                session.setAutoCommit(false);
                session.record(UUID, "Alice", null, false);
            }
            try (Storage session = database.openSession()) {
                assertTrue(session.lookupHistoryRows(UUID).isEmpty());
                session.setAutoCommit(false);
                session.record(UUID, "Alice", null, false);
                // Calling update on the session before it closes makes the second record stick, so
                // the third session finds one row.
                database.update(session, true, true);
            }
            try (Storage session = database.openSession()) {
                assertEquals(1, session.lookupHistoryRows(UUID).size());
            }
        } finally {
            database.stop();
        }
    }
}
