/*
 * Runs a BroadcastTask for Alice directly, which throws ClassCastException, then schedules it
 * inside an ActionCallback with the text "Alice has alts". The scheduled run must send a NOTIFY
 * plugin message through Alice that carries the text. No config.yml is written, so the server-name
 * field in the message stays empty, and the test polls for up to 2 s for the message.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BukkitServer;

class StaffAlertTest {
    @Test
    void theAlertStopsAtTheCommandOfTheHiddenNameAndItsNetworkNoticeGoesOutOnTheChannel(@TempDir Path dataFolder) throws Exception {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BukkitServer server = new BukkitServer(new PrintStream(output, true, StandardCharsets.UTF_8));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder.toFile());
        server.handle("join Alice 10.0.0.1");
        BroadcastTask alert = new BroadcastTask(plugin, "Alice", "alerts.bypass", "alts");
        // Called directly, run throws ClassCastException; the scheduled run below goes through
        // ActionCallback instead.
        assertThrows(ClassCastException.class, alert::run);
        plugin.schedule(new ActionCallback(alert, "Alice has alts"));
        for (int i = 0; i < 100 && !output.toString(StandardCharsets.UTF_8).contains("NOTIFY"); i++) {
            Thread.sleep(20);
        }
        server.stop();

        String printed = output.toString(StandardCharsets.UTF_8);
        // The empty field after 25565 is where the server name goes, since none is configured.
        assertTrue(printed.contains("[plugin message from Alice on channel '']  | 25565 |  | H2 database | NOTIFY | Alice has alts"), printed);
    }
}
