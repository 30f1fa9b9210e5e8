/*
 * Seeds four mutes and checks which chat lines and commands are cancelled once the players have
 * joined. Alice is muted for lobby, this server's name, and Bob for survival. Carol has a "*" mute
 * that ends in an hour, and Dave a "*" mute that ended an hour ago. The config blocks "/me"
 * exactly and any command starting with "/msg ", and sets a chat-muted note whose "&c" prints as
 * the section-sign colour code. The test waits for the mute sessions, types all chat and commands,
 * and asserts on the output once the console is closed.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
    void theChatAndBlockedCommandsOfAPlayerMutedOnThisServerAreHeldBackWithANoteUntilTheMuteEnds(@TempDir Path dataFolder) throws Exception {
        // "/me" is blocked as a whole command and "/msg " as a prefix; the note text uses "&c".
        Files.writeString(dataFolder.resolve("config.yml"), "server-name: lobby\nmute:\n  blocked-commands: [/me]\n  blocked-prefixes: ['/msg ']\n"
                + "messages:\n  chat-muted: '&cYou are muted.'\n");
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BukkitServer server = new BukkitServer(new PrintStream(output, true, StandardCharsets.UTF_8));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder.toFile());
        try (Storage session = plugin.getService(ConfigProvider.class).openSession()) {
            // Scoped to lobby, the server's own name, so it applies here.
            session.insertPunishment("MUTE", uuidOf("Alice"), "Alice", "caps", "lobby", "Console", "lobby", null,
                    session.currentTime(), -1L, false, false, true);
            // Scoped to survival, another server, so Bob's chat and commands pass.
            session.insertPunishment("MUTE", uuidOf("Bob"), "Bob", "spam", "lobby", "Console", "survival", null,
                    session.currentTime(), -1L, false, false, true);
            session.insertPunishment("MUTE", uuidOf("Carol"), "Carol", "caps", "lobby", "Console", "*", null,
                    session.currentTime(), session.currentTime() + 3_600_000L, false, false, true);
            session.insertPunishment("MUTE", uuidOf("Dave"), "Dave", "caps", "lobby", "Console", "*", null,
                    session.currentTime() - 7_200_000L, session.currentTime() - 3_600_000L, false, false, true);
        }
        try (StandInConsole console = new StandInConsole(server)) {
            console.type("join Alice 10.0.0.1\njoin Bob 10.0.0.2\njoin Carol 10.0.0.3\njoin Dave 10.0.0.4");
            SessionManager mutes = plugin.getService(SessionManager.class);
            // Waits for up to 2 s until the session manager holds at least two sessions, before
            // any chat is typed.
            for (int i = 0; i < 100 && mutes.getSessions().size() < 2; i++) {
                Thread.sleep(20);
            }
            console.type("chat Alice hello\nchat Bob hello\ncmd Alice /msg Bob hi\ncmd Alice /ME\ncmd Alice /spawn\ncmd Bob /me"
                    + "\nchat Carol hi\ncmd Carol /me\nchat Dave hi\ncmd Dave /me");
        }
        String printed = output.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("[server] chat of Alice cancelled"), printed);
        assertFalse(printed.contains("chat of Bob cancelled"), printed);
        // Alice's "/msg Bob hi" and "/ME" are cancelled, the latter despite its upper case, while
        // "/spawn" passes: two cancellations.
        assertEquals(2, printed.split("command of Alice cancelled", -1).length - 1, printed);
        assertFalse(printed.contains("command of Bob cancelled"), printed);
        assertTrue(printed.contains("[server] chat of Carol cancelled"), printed);
        assertTrue(printed.contains("[server] command of Carol cancelled"), printed);
        // "&c" from the config is printed as the section-sign colour code.
        assertTrue(printed.contains("[to Carol] \u00a7cYou are muted."), printed);
        assertFalse(printed.contains("of Dave cancelled"), printed);
    }
}
