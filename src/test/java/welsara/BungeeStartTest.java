package welsara;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BungeeProxy;

class BungeeStartTest {
    @Test
    void startsAndStopsOnTheStandInProxy(@TempDir Path plugins) throws Exception {
        // The data folder sits inside the temporary plugins folder, so the test can check that
        // config.yml appears there.
        Path dataFolder = plugins.resolve("Backend");
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BungeeProxy proxy = new BungeeProxy(new PrintStream(output, true, StandardCharsets.UTF_8));
        BungeePlugin plugin = (BungeePlugin) proxy.start(dataFolder.toFile());
        // On BungeeCord the config service is the YAML-backed YamlConfig.
        assertTrue(plugin.getService(AbstractConfig.class) instanceof YamlConfig);
        ConfigProvider database = plugin.getService(ConfigProvider.class);
        assertTrue(database.isOpen());
        proxy.console(new ByteArrayInputStream("stop\n".getBytes(StandardCharsets.UTF_8)));
        // Stopping leaves a config.yml behind even though the test never wrote one.
        assertTrue(Files.exists(dataFolder.resolve("config.yml")));
        assertFalse(database.isOpen());
        assertTrue(output.toString(StandardCharsets.UTF_8).contains("[proxy] Backend disabled"));
    }

    /** Counter3's class fails to load, so the server-connect check, the chat hold and the peak count stop there (README). */
    @Test
    void aJoinIsRecordedByTheLoginCheckAndLoadsTheMuteAndTheListenersGetTheConnectTheChatAndTheQuit(@TempDir Path plugins) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BungeeProxy proxy = new BungeeProxy(new PrintStream(output, true, StandardCharsets.UTF_8));
        BungeePlugin plugin = (BungeePlugin) proxy.start(plugins.resolve("Backend").toFile());
        ConfigProvider database = plugin.getService(ConfigProvider.class);
        // An offline-mode style UUID is used so the stored mute belongs to the Alice who joins.
        String alice = UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes(StandardCharsets.UTF_8)).toString();
        try (Storage session = database.openSession()) {
            session.insertPunishment("MUTE", alice, "Alice", "caps", "lobby", "Console", "*", null,
                    session.currentTime(), -1L, false, false, true);
        }
        SessionManager mutes = plugin.getService(SessionManager.class);
        try (StandInConsole console = new StandInConsole(proxy::console)) {
            console.type("join Alice 10.0.0.1");
            // Alice's session appears once the join has loaded her mute.
            for (int i = 0; i < 100 && mutes.getSessions().isEmpty(); i++) {
                Thread.sleep(20);
            }
            assertNotNull(mutes.getSessions().get(UUID.fromString(alice)));
            console.type("chat Alice hello");
            // Waits for the muted notice so the chat listener has replied before Alice quits.
            for (int i = 0; i < 100 && !output.toString(StandardCharsets.UTF_8).contains("[to Alice]"); i++) {
                Thread.sleep(20);
            }
            console.type("quit Alice");
        }
        String printed = output.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("[proxy] Alice joined lobby from 10.0.0.1"), printed);
        // The error text is asserted because the connect handler does not complete on this setup.
        assertTrue(printed.contains("Error dispatching event ServerConnectEvent(player=StandInProxiedPlayer(Alice)"), printed);
        assertTrue(printed.contains("[to Alice] chat-muted") && printed.contains("to listener welsara.ChatMuteListener"), printed);
        assertTrue(printed.contains("to listener welsara.DisconnectListener"), printed);
        // The database is started before the session opens and stopped afterwards; a lookup by
        // name shows the join was recorded in history.
        database.start();
        try (Storage session = database.openSession()) {
            assertFalse(session.lookupHistory("Alice").isEmpty());
        } finally {
            database.stop();
        }
    }

    /** The announcement reaches the online players through DisconnectListener, the player source that hooked itself in. */
    @Test
    void aNewBanIsAnnouncedOnTheProxyAndDisconnectsItsOnlineTarget(@TempDir Path plugins) throws Exception {
        Path dataFolder = plugins.resolve("Backend");
        // The folder is created first so config.yml can be written before the plug-in starts.
        Files.createDirectories(dataFolder);
        Files.writeString(dataFolder.resolve("config.yml"), "messages:\n  player-permanent: You are banned.\n");
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BungeeProxy proxy = new BungeeProxy(new PrintStream(output, true, StandardCharsets.UTF_8));
        BungeePlugin plugin = (BungeePlugin) proxy.start(dataFolder.toFile());
        proxy.handle("join Alice 10.0.0.1");
        Punishment ban;
        try (Storage session = plugin.getService(ConfigProvider.class).openSession()) {
            String alice = UUID.nameUUIDFromBytes("OfflinePlayer:Alice".getBytes(StandardCharsets.UTF_8)).toString();
            session.insertPunishment("BAN", alice, "Alice", "cheating", "lobby", "Console", "*", null, session.currentTime(), -1L, false, false, true);
            ban = session.findPunishment(alice, null, ContextType.BAN, null, false, false);
        }
        // The console is passed as the operator, so the announcement is printed with the [console]
        // tag.
        new PacketTask(ban, false, plugin.getSender(proxy.getPlayer("Alice")), null, plugin.getSender(proxy.getConsole()), "Alice was banned.", plugin, true, false).run();
        // Waits for the disconnect, which happens off this thread.
        for (int i = 0; i < 100 && !output.toString(StandardCharsets.UTF_8).contains("[proxy] Alice disconnected"); i++) {
            Thread.sleep(20);
        }
        proxy.stop();
        String printed = output.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("[console] Alice was banned.") && printed.contains("[proxy] Alice disconnected: You are banned."), printed);
    }

    /** The served PluginManager runs no command line whose first word is empty, and every command name is hidden (README). */
    @Test
    void theCommandThatThePluginManagerHoldsUnderTheEmptyNameRepliesToTheConsole(@TempDir Path plugins) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BungeeProxy proxy = new BungeeProxy(new PrintStream(output, true, StandardCharsets.UTF_8));
        proxy.start(plugins.resolve("Backend").toFile());
        // Runs each command registered under the empty name with no arguments, sent as the
        // console.
        for (Map.Entry<String, net.md_5.bungee.api.plugin.Command> command : proxy.getPluginManager().getCommands()) {
            if (command.getKey().isEmpty()) {
                command.getValue().execute(proxy.getConsole(), new String[0]);
            }
        }
        // Any line addressed to the console counts as the reply.
        for (int i = 0; i < 100 && !output.toString(StandardCharsets.UTF_8).contains("[console] "); i++) {
            Thread.sleep(20);
        }
        proxy.stop();
        assertTrue(output.toString(StandardCharsets.UTF_8).contains("[console] "), output.toString(StandardCharsets.UTF_8));
    }
}
