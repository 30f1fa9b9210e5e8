package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BukkitServer;

class MuteCacheTest {
    private static final UUID ALICE = UUID.fromString("0b8f3c2e-1d4a-4c6b-9e1f-2a3b4c5d6e7f");

    @Test
    void aStoredMuteIsLoadedIntoTheCacheForThisServerOnly(@TempDir Path dataFolder) throws Exception {
        Files.writeString(dataFolder.resolve("config.yml"), "server-name: lobby\n");
        BukkitServer server = new BukkitServer(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder.toFile());
        try (Storage session = plugin.getService(ConfigProvider.class).openSession()) {
            session.insertPunishment("MUTE", ALICE.toString(), "Alice", "spam", "lobby", "Console", "survival", null,
                    session.currentTime(), -1L, false, false, true);
            session.insertPunishment("MUTE", ALICE.toString(), "Alice", "caps", "lobby", "Console", "lobby", null,
                    session.currentTime() - 1, -1L, false, false, true);
        }
        SessionManager cache = plugin.getService(SessionManager.class);
        new ServerInfoTask(plugin, ALICE.toString(), "Alice", null, null).run();
        for (int i = 0; i < 100 && cache.getSessions().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("caps", cache.findSession(ALICE, "10.0.0.1", "lobby").getReason().toString());
        assertNull(cache.findSession(ALICE, "10.0.0.1", "survival"));
        server.stop();
    }
}
