package welsara;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BukkitServer;

class LoginBanTest {
    @Test
    void aPlayerJoiningFromABannedAddressIsKickedAndTheLoginIsRecorded(@TempDir Path dataFolder) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BukkitServer server = new BukkitServer(new PrintStream(output, true, StandardCharsets.UTF_8));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder.toFile());
        ConfigProvider database = plugin.getService(ConfigProvider.class);
        try (Storage session = database.openSession()) {
            // No identifier and the address where a name would go; the flags differ from a player
            // ban only in the second-to-last argument.
            session.insertPunishment("BAN", null, "10.0.0.9", "alts", "lobby", "Console", "*", null,
                    session.currentTime(), -1L, false, true, true);
        }
        try (StandInConsole console = new StandInConsole(server)) {
            console.type("join Alice 10.0.0.9\njoin Bob 10.0.0.2");
            // Polls at most 100 times 20 ms until a kick line shows up.
            for (int i = 0; i < 100 && !output.toString(StandardCharsets.UTF_8).contains("kicked"); i++) {
                Thread.sleep(20);
            }
        }
        String printed = output.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("[server] Alice kicked: "), printed);
        assertFalse(printed.contains("Bob kicked"), printed);
        // The database is started again before reading the history.
        database.start();
        try (Storage session = database.openSession()) {
            assertFalse(session.lookupHistory("Bob").isEmpty());
        } finally {
            database.stop();
        }
    }
}
