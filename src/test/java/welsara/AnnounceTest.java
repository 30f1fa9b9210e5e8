package welsara;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BukkitServer;

class AnnounceTest {
    /**
     * Builds a name-based UUID from "OfflinePlayer:" plus the name, which is how offline-mode
     * servers derive player UUIDs, so the stored rows belong to the joined players.
     */
    private static String uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Test
    void aNewBanOrMuteIsAnnouncedToThoseWithThePermissionAndEnforcedOnItsOnlineTarget(@TempDir Path dataFolder) throws Exception {
        // Only these two message keys are configured, so the assertions can match their exact
        // text.
        Files.writeString(dataFolder.resolve("config.yml"), "messages:\n  chat-muted: You are muted.\n  player-permanent: You are banned.\n");
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BukkitServer server = new BukkitServer(new PrintStream(output, true, StandardCharsets.UTF_8));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder.toFile());
        // Only Mod is made operator; Bob, who is not op, is the player the assertions expect to
        // receive nothing.
        for (String line : new String[] {"join Alice 10.0.0.1", "join Carol 10.0.0.3", "join Mod 10.0.0.2", "join Bob 10.0.0.4", "op Mod"}) {
            server.handle(line);
        }
        CompletableFuture<Object> joinsChecked = new CompletableFuture<>();
        // The test waits until a task submitted after the joins has run, so all four joins are
        // handled before any punishment is stored.
        plugin.submit((Function<Object, Boolean>) joinsChecked::complete);
        joinsChecked.get(5, TimeUnit.SECONDS);
        Punishment ban;
        Punishment mute;
        try (Storage session = plugin.getService(ConfigProvider.class).openSession()) {
            session.insertPunishment("BAN", uuidOf("Alice"), "Alice", "cheating", "lobby", "Mod", "*", null, session.currentTime(), -1L, false, false, true);
            session.insertPunishment("MUTE", uuidOf("Carol"), "Carol", "spam", "lobby", "Mod", "*", null, session.currentTime(), -1L, false, false, true);
            // The stored rows are read back as Punishment objects for the two tasks.
            ban = session.findPunishment(uuidOf("Alice"), null, ContextType.BAN, null, false, false);
            mute = session.findPunishment(uuidOf("Carol"), null, ContextType.MUTE, null, false, false);
        }
        CommandSender2 mod = plugin.getSender(server.player("Mod"));
        new PacketTask(ban, false, plugin.getSender(server.player("Alice")), null, mod, "Alice was banned.", plugin, true, false).run();
        new PacketTask(mute, false, plugin.getSender(server.player("Carol")), null, mod, "Carol was muted.", plugin, true, false).run();
        // Polls up to 100 times at 20 ms, about 2 s in total, because the mute notice reaches
        // Carol off this thread.
        for (int i = 0; i < 100 && !output.toString(StandardCharsets.UTF_8).contains("[to Carol]"); i++) {
            Thread.sleep(20);
        }
        // Carol chats only after her notice was printed, so the chat event meets the active mute.
        server.handle("chat Carol hello");
        server.stop();

        String printed = output.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("[to Mod] Alice was banned.") && printed.contains("[to Mod] Carol was muted."), printed);
        // Bob is not op, so no text may be addressed to him.
        assertFalse(printed.contains("[to Bob]"), printed);
        assertTrue(printed.contains("[plugin message from Alice on channel '']  | Alice | You are banned."), printed);
        assertTrue(printed.contains("[server] Alice kicked: You are banned."), printed);
        assertTrue(printed.indexOf("[to Carol] You are muted.") < printed.indexOf("[server] chat of Carol cancelled"), printed);
    }
}
