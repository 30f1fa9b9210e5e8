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
    private static AbstractConfig startAndStop(File dataFolder, java.util.function.Function<AbstractConfig, Object> read,
            Object[] result) throws Exception {
        BukkitServer server = new BukkitServer(new PrintStream(new ByteArrayOutputStream(), true, StandardCharsets.UTF_8));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder);
        AbstractConfig config = plugin.getService(AbstractConfig.class);
        result[0] = read.apply(config);
        server.stop();
        return config;
    }

    @Test
    void missingFileIsWrittenAndAChangedValueIsReadOnTheNextStart(@TempDir Path dataFolder) throws Exception {
        Object[] value = new Object[1];
        AbstractConfig first = startAndStop(dataFolder.toFile(), c -> c.getString("greeting"), value);
        Path file = dataFolder.resolve("config.yml");
        assertTrue(Files.exists(file));
        assertNull(value[0]);
        assertNull(first.getError());

        Files.writeString(file, "greeting: hello\nlimit: 7\n");
        startAndStop(dataFolder.toFile(), c -> c.getString("greeting") + c.getInt("limit", 0), value);
        assertEquals("hello7", value[0]);
    }

    @Test
    void brokenFileIsReportedAndLeavesTheSettingsEmpty(@TempDir Path dataFolder) throws Exception {
        Files.writeString(dataFolder.resolve("config.yml"), "greeting: [unclosed\n");
        Object[] value = new Object[1];
        AbstractConfig config = startAndStop(dataFolder.toFile(), c -> c.getString("greeting"), value);
        assertNotNull(config.getError());
        assertNull(value[0]);
    }
}
