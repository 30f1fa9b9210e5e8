/*
 * Checks how config.yml is created, reread and reported, both through a full plugin start and
 * through YamlConfig used on its own. startAndStop boots a fresh server on a data folder, fetches
 * the AbstractConfig service, applies a reader to the plugin's Config3 and stores the result in
 * result[0] before stopping. It returns the config so a test can inspect getError after the server
 * is down.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BukkitServer;

class ConfigFileTest {
    /**
     * result is an out parameter because the return value is taken by the config; the reader runs
     * while the server is up.
     */
    private static AbstractConfig startAndStop(File dataFolder, java.util.function.Function<Config3, Object> read,
            Object[] result) throws Exception {
        // Output goes to a buffer nobody reads, so only the returned values matter.
        BukkitServer server = new BukkitServer(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder);
        AbstractConfig config = plugin.getService(AbstractConfig.class);
        result[0] = read.apply(plugin.getConfig());
        server.stop();
        return config;
    }

    @Test
    void missingFileIsWrittenAndAChangedValueIsReadOnTheNextStart(@TempDir Path dataFolder) throws Exception {
        Object[] value = new Object[1];
        // The temp folder starts empty, so the defaults apply: console name "Console" and
        // threshold 2 concatenate to "Console2", and a file with "threshold: 2" is written.
        AbstractConfig first = startAndStop(dataFolder.toFile(), c -> c.getConsoleName() + c.getThreshold(), value);
        Path file = dataFolder.resolve("config.yml");
        assertTrue(Files.readString(file).contains("threshold: 2"));
        assertEquals("Console2", value[0]);
        assertNull(first.getError());

        // threshold sits under alts while console-name is top-level; the next start must read
        // both, giving "Server7".
        Files.writeString(file, "console-name: Server\nalts:\n  threshold: 7\n");
        startAndStop(dataFolder.toFile(), c -> c.getConsoleName() + c.getThreshold(), value);
        assertEquals("Server7", value[0]);
    }

    @Test
    void brokenFileIsReportedAndLeavesTheSettingsEmpty(@TempDir Path dataFolder) throws Exception {
        // An unclosed flow sequence is invalid YAML, so loading fails; getError reports it and the
        // console name falls back to "Console".
        Files.writeString(dataFolder.resolve("config.yml"), "greeting: [unclosed\n");
        Object[] value = new Object[1];
        AbstractConfig config = startAndStop(dataFolder.toFile(), c -> c.getConsoleName(), value);
        assertNotNull(config.getError());
        assertEquals("Console", value[0]);
    }

    @Test
    void bungeeCordBackendWritesAndReadsTheSameFile(@TempDir Path dataFolder) throws Exception {
        // YamlConfig runs over TestDatabasePlugin with no server; onLoad must run before reading,
        // and each later call rereads the file.
        YamlConfig config = new YamlConfig(new TestDatabasePlugin(dataFolder.toFile()));
        config.onLoad();
        assertEquals(2, new Config3(config, "").getThreshold());
        Files.writeString(dataFolder.resolve("config.yml"), "alts:\n  threshold: 7\n");
        config.onLoad();
        assertEquals(7, new Config3(config, "").getThreshold());
        // console-name is absent from the rewritten file, so the default "Console" comes back.
        assertEquals("Console", new Config3(config, "").getConsoleName());
    }
}
