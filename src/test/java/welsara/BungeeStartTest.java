package welsara;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BungeeProxy;

class BungeeStartTest {
    @Test
    void startsAndStopsOnTheStandInProxy(@TempDir Path plugins) throws Exception {
        Path dataFolder = plugins.resolve("Backend");
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        BungeeProxy proxy = new BungeeProxy(new PrintStream(output, true, StandardCharsets.UTF_8));
        BungeePlugin plugin = (BungeePlugin) proxy.start(dataFolder.toFile());
        assertTrue(plugin.getService(AbstractConfig.class) instanceof YamlConfig);
        ConfigProvider database = plugin.getService(ConfigProvider.class);
        assertTrue(database.isOpen());
        proxy.console(new ByteArrayInputStream("stop\n".getBytes(StandardCharsets.UTF_8)));
        assertTrue(Files.exists(dataFolder.resolve("config.yml")));
        assertFalse(database.isOpen());
        assertTrue(output.toString(StandardCharsets.UTF_8).contains("[proxy] Backend disabled"));
    }
}
