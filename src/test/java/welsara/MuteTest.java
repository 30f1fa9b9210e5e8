package welsara;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BukkitServer;

class MuteTest {
    private static String uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Test
    void theChatAndBlockedCommandsOfAPlayerMutedOnThisServerAreHeldBack(@TempDir Path dataFolder) throws Exception {
        Files.writeString(dataFolder.resolve("config.yml"), "server-name: lobby\nmute:\n  blocked-commands: [/me]\n  blocked-prefixes: ['/msg ']\n");
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BukkitServer server = new BukkitServer(new PrintStream(output, true, StandardCharsets.UTF_8));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder.toFile());
        try (Storage session = plugin.getService(ConfigProvider.class).openSession()) {
            session.insertPunishment("MUTE", uuidOf("Alice"), "Alice", "caps", "lobby", "Console", "lobby", null,
                    session.currentTime(), -1L, false, false, true);
            session.insertPunishment("MUTE", uuidOf("Bob"), "Bob", "spam", "lobby", "Console", "survival", null,
                    session.currentTime(), -1L, false, false, true);
        }
        try (StandInConsole console = new StandInConsole(server)) {
            console.type("join Alice 10.0.0.1\njoin Bob 10.0.0.2");
            SessionManager mutes = plugin.getService(SessionManager.class);
            for (int i = 0; i < 100 && mutes.getSessions().isEmpty(); i++) {
                Thread.sleep(20);
            }
            console.type("chat Alice hello\nchat Bob hello\ncmd Alice /msg Bob hi\ncmd Alice /ME\ncmd Alice /spawn\ncmd Bob /me");
        }
        String printed = output.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("[server] chat of Alice cancelled"), printed);
        assertFalse(printed.contains("chat of Bob cancelled"), printed);
        assertTrue(printed.contains("[server] command of Alice cancelled\n[server] command of Alice cancelled\n[to Alice]"), printed);
        assertFalse(printed.contains("command of Bob cancelled"), printed);
    }
}
