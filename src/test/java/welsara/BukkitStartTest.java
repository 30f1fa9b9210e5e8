package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BukkitServer;
import welsara.api.PlayerProvider;

class BukkitStartTest {
    @Test
    void startsRunsThePeriodicDatabaseTickRegistersTheNameProviderAndStopsOnTheStandInServer(@TempDir Path dataFolder) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BukkitServer server = new BukkitServer(new PrintStream(output, true, StandardCharsets.UTF_8));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder.toFile());
        assertTrue(plugin.isEnabled());
        assertSame(plugin, Plugin2.instance.get());

        ConfigProvider database = plugin.getService(ConfigProvider.class);
        long started = System.currentTimeMillis();
        // Polls up to 150 times at 20 ms, about 3 s, for getNextCheck to leave 0, the value it
        // holds before the first tick.
        for (int i = 0; i < 150 && database.getNextCheck() == 0; i++) {
            Thread.sleep(20);
        }
        long nextCheck = database.getNextCheck();
        // The accepted window runs from 3 s after the start to 803 s after now, so the next check
        // must lie 3000 ms to 803000 ms ahead.
        assertTrue(nextCheck >= started + 3000 && nextCheck <= System.currentTimeMillis() + 803000, "periodic tick: " + nextCheck);

        // The registered provider returns the name unchanged.
        assertEquals("Alice", server.getServicesManager().getRegistration(PlayerProvider.class).getProvider().provide("Alice"));

        String lines = "join Alice 10.0.0.1\nchat Alice hello\nquit Alice\nstop\n";
        server.console(new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)));

        String printed = output.toString(StandardCharsets.UTF_8);
        // The plug-in is still found as its own service after the console stop.
        assertSame(plugin, server.getServicesManager().getRegistration(BukkitPlugin.class).getProvider());
        assertTrue(printed.contains("[server] Alice joined from 10.0.0.1"), printed);
        assertTrue(printed.contains("[server] Backend disabled"), printed);
        assertFalse(plugin.isEnabled());
        assertNull(Plugin2.instance.get());
    }
}
