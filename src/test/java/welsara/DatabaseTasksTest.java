/*
 * Boots the plugin with message text for account and player-not-found, seeds the player Alicia,
 * and runs BatchTask and ConfigReader2 directly as the console. BatchTask must write 20 active
 * punishments, and is refused for a player without permission and for too few arguments.
 * ConfigReader2 must print each name's account, or the not-found text, in argument order; its
 * output comes asynchronously, so the test polls before reading the database and the buffer.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BukkitServer;

class DatabaseTasksTest {
    @Test
    void batchTaskGeneratesTestRecordsForAPermittedSenderAndConfigReader2ShowsTheAccountOfEachName(@TempDir Path dataFolder) throws Exception {
        // {name} and {uuid} are placeholders filled in the printed lines checked at the end.
        Files.writeString(dataFolder.resolve("config.yml"), "messages:\n  account: '{name} is {uuid}'\n  player-not-found: 'no {name}'\n");
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BukkitServer server = new BukkitServer(new PrintStream(output, true, StandardCharsets.UTF_8));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder.toFile());
        CommandSender2 console = plugin.getSender(server.getConsole());
        String uuid = "0f5a3c1e-2b4d-4e6f-8a9b-0c1d2e3f4a5b";
        try (Storage session = plugin.getService(ConfigProvider.class).openSession()) {
            session.record(uuid, "Alicia", "10.0.0.1", false);
        }
        // The "20" matches the 20 punishment rows asserted below.
        new BatchTask(console, new String[] {"", "20", "50", "50", "0", "0"}, plugin).run();
        // "alicia" in lower case must resolve to the stored "Alicia", and "Nobody" to the
        // not-found text.
        new ConfigReader2(console, new String[] {"alicia", "Nobody"}, plugin).run();

        server.join("Bob", "10.0.0.2");
        CommandSender2 bob = plugin.getSender(server.player("Bob"));
        // Bob has no permission, so the task throws ValueException with the message key
        // "no-permission".
        assertEquals("no-permission", assertThrows(ValueException.class,
                () -> new BatchTask(bob, new String[] {"", "5"}, plugin).run()).getMessage());
        // A single argument is not enough for BatchTask and also throws ValueException.
        assertThrows(ValueException.class, () -> new BatchTask(console, new String[] {""}, plugin).run());
        // Polls for up to 2 s until the last line from ConfigReader2 appears.
        for (int i = 0; i < 100 && !output.toString(StandardCharsets.UTF_8).contains("no Nobody"); i++) {
            Thread.sleep(20);
        }
        try (Storage session = plugin.getService(ConfigProvider.class).openSession()) {
            // Null filters and 0 select every punishment row; each of the 20 must be active.
            List<Map<String, Object>> rows = session.selectPunishments(null, null, null, false, 0);
            assertEquals(20, rows.size());
            assertTrue(rows.stream().allMatch(row -> Boolean.TRUE.equals(row.get("active"))), rows.toString());
        }
        server.stop();
        String printed = output.toString(StandardCharsets.UTF_8);
        assertTrue(printed.contains("[console] Alicia is " + uuid + "\n[console] no Nobody\n"), printed);
    }
}
