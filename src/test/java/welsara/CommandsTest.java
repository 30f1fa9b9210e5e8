/*
 * Drives the plugin's registered commands on a BukkitServer whose console and player output is
 * captured in one UTF-8 byte buffer, then asserts on the message keys each command prints. start
 * writes config.yml, boots the plugin and seeds three players and two punishments. run finds a
 * command in the registry by class, runs it as the console and returns only the text written
 * during that call, and count tallies a marker in that text. Lines typed at a StandInConsole are
 * handled asynchronously, so tests poll the online-player count or the output before asserting.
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

class CommandsTest {
    /**
     * Shared by the server and every assertion; run slices it by its size before a command, so
     * nothing else should reset it.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Autoflush is on so each printed line lands in the buffer at once; the UTF-8 charset matches
     * the one used to decode it in run and in the tests.
     */
    private final BukkitServer server = new BukkitServer(new PrintStream(output, true, StandardCharsets.UTF_8));
    /**
     * Set only by start, so run and every test step using it need start to have run first.
     */
    private BukkitPlugin plugin;

    /**
     * Name-based UUID from the "OfflinePlayer:" prefix plus the name, so the same name gives the
     * same identifier in every call and test.
     */
    private static String uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Starts the server; Alice and Bob share an address, Carol has her own; Bob is muted, Alice warned. */
    private void start(Path dataFolder, String settings) throws Exception {
        // Written before the server starts, because the plugin reads config.yml while it boots.
        Files.writeString(dataFolder.resolve("config.yml"), settings);
        plugin = (BukkitPlugin) server.start(dataFolder.toFile());
        // The session is closed by try-with-resources once the seed rows are in.
        try (Storage session = plugin.getService(ConfigProvider.class).openSession()) {
            session.record(uuidOf("Alice"), "Alice", "10.0.0.1", false);
            session.record(uuidOf("Bob"), "Bob", "10.0.0.1", false);
            session.record(uuidOf("Carol"), "Carol", "10.0.0.2", false);
            // The "*" scope and an end time of -1 leave Bob's mute active for the whole test.
            session.insertPunishment("MUTE", uuidOf("Bob"), "Bob", "griefing", "lobby", "Console", "*", null, session.currentTime(), -1L, false, false, true);
            // Alice's warning names Bob as the issuer, so Bob also turns up in warning rows.
            session.insertPunishment("WARNING", uuidOf("Alice"), "Alice", "spam", "lobby", "Bob", "*", null, session.currentTime(), -1L, false, false, true);
        }
    }

    /** Runs the command of the given class from the registry's own list, as the console. */
    private String run(Class<?> type, String... args) {
        AbstractCommandRegistry registry = plugin.getRegistry();
        for (Object command : registry.getCommandList()) {
            if (type.isInstance(command)) {
                // Buffer length before the command runs; the substring below starts here so
                // earlier output is dropped.
                int from = output.size();
                registry.runCommand((Command) command, plugin.getSender(), args);
                return output.toString(StandardCharsets.UTF_8).substring(from);
            }
        }
        // Reached only when no registered command is an instance of the class, which fails the
        // test with the class name.
        throw new AssertionError("no " + type.getSimpleName() + " in the registry");
    }

    /**
     * The marker is quoted so brackets and newlines match literally, and limit -1 keeps trailing
     * empty pieces; splitting "x|y|" on "|" gives three pieces, so the count is 2.
     */
    private static int count(String text, String line) {
        return text.split(java.util.regex.Pattern.quote(line), -1).length - 1;
    }

    @Test
    void eachCommandOfTheRegistryRepliesFromTheDatabase(@TempDir Path dataFolder) throws Exception {
        // Threshold 1 makes the single shared address of Alice and Bob enough to flag them.
        start(dataFolder, "alts:\n  threshold: 1\n");
        // Nothing sets message text, so the assertions match the message keys the replies print.
        assertTrue(run(CommandExecutor.class).contains("[console] missing-argument"));
        String alts = run(CommandExecutor.class, "Alice");
        assertTrue(alts.contains("[console] result-header-detailed\n[console] Bob\n"), alts);
        assertTrue(run(CommandExecutor.class, "Nobody").contains("[console] player-not-found"));
        String history = run(HistoryCommand.class, "Alice");
        assertTrue(history.startsWith("[console] history-header\n[console] history-warning"), history);
        assertEquals(1, count(run(SearchCommand.class, "Bob"), "history-mute"));
        // A second argument of 2 yields no mute lines for Bob, and 0 below is rejected with the
        // usage reply.
        assertEquals(0, count(run(SearchCommand.class, "Bob", "2"), "history-mute"));
        assertTrue(run(SearchCommand.class, "Bob", "0").contains("[console] search-usage"));
        // "spa" matches no name, only the start of Alice's reason "spam", so one warning line
        // comes back.
        assertEquals(1, count(run(SearchCommand.class, "spa"), "history-warning"));
        String names = run(ListCommand2.class, "10.0.0.1");
        assertTrue(names.startsWith("[console] names-header"), names);
        assertEquals(2, count(names, "names-entry"), names);
        // Bob has a mute and a shared address and gives lookup-found; Carol has neither and gives
        // lookup-not-found.
        assertTrue(run(LookupCommand.class, "Bob").contains("[console] lookup-found"));
        assertTrue(run(LookupCommand.class, "Carol").contains("[console] lookup-not-found"));
        try (StandInConsole console = new StandInConsole(server)) {
            console.type("join Alice 10.0.0.1\njoin Bob 10.0.0.1\njoin Carol 10.0.0.2");
            // Polls at most 100 times 20 ms, about 2 s, until all three typed joins have gone
            // through.
            for (int i = 0; i < 100 && plugin.getOnlinePlayers().length < 3; i++) {
                Thread.sleep(20);
            }
            String flagged = run(ListCommand.class);
            assertTrue(flagged.startsWith("[console] flagged-count"), flagged);
            // Only Alice and Bob share an address, so Carol is not among the flagged players.
            assertEquals(2, count(flagged, "flagged-player"), flagged);
        }
    }

    @Test
    void theChatLockHoldsBackChatUntilItIsLiftedAndClearChatSkipsThoseWithTheBypass(@TempDir Path dataFolder) throws Exception {
        start(dataFolder, "debug: true\n");
        try (StandInConsole console = new StandInConsole(server)) {
            // Opping Alice gives her the bypass, so the clear below skips her.
            console.type("join Alice 10.0.0.1\njoin Carol 10.0.0.2\nop Alice");
            for (int i = 0; i < 100 && plugin.getOnlinePlayers().length < 2; i++) {
                Thread.sleep(20);
            }
            // The first run turns the chat lock on, so Carol's "hello" is cancelled with a
            // chat-muted note; the second run lifts it and "again" goes through.
            run(MessageCommand.class);
            server.chat(server.player("Carol"), "hello");
            run(MessageCommand.class);
            server.chat(server.player("Carol"), "again");
            String cleared = run(CommandHandler.class);
            // Carol gets 102 empty lines from the clear, each printed as "[to Carol] " followed by
            // a newline.
            assertEquals(102, count(cleared, "[to Carol] \n"));
            assertFalse(cleared.contains("[to Alice]"), cleared);
        }
        // Read after the console is closed, so the whole run's output is checked, not just one
        // command's slice.
        String printed = output.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("[server] chat of Carol cancelled"), printed);
        assertTrue(printed.contains("[to Carol] chat-muted"), printed);
        assertTrue(printed.contains("[chat] <Carol> again"), printed);
        assertFalse(printed.contains("<Carol> hello"), printed);
    }

    @Test
    void aCommandLineAtTheConsoleOrOfAPlayerReachesTheCommandOfTheEmptyName(@TempDir Path dataFolder) throws Exception {
        start(dataFolder, "");
        try (StandInConsole console = new StandInConsole(server)) {
            // Alice runs "/ Bob" as a player, then the console sends "/ Bob" and a bare "/", which
            // should give the usage reply.
            console.type("join Alice 10.0.0.1\ncmd Alice / Bob\n/ Bob\n/");
            // Polls at most 200 times 20 ms, about 4 s, until history-warning has appeared twice
            // in the output.
            for (int i = 0; i < 200 && count(output.toString(StandardCharsets.UTF_8), "history-warning") < 2; i++) {
                Thread.sleep(20);
            }
        }
        String printed = output.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("[to Alice] search-header") && printed.contains("[to Alice] history-mute"), printed);
        assertTrue(printed.contains("[console] search-header") && printed.contains("[console] history-mute"), printed);
        assertTrue(printed.contains("[console] usage"), printed);
    }
}
