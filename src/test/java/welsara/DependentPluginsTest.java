/*
 * Registers three extra plugins, each given a name, a depend entry and a soft-depend entry, and
 * checks that ListHolder lists only "Addon", which depends on "Backend", and "Stats", which
 * soft-depends on it. "Shop" depends on "Vault" and is left out, and the expected order matches
 * the order the plugins were added.
 */
package welsara;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.BukkitServer;

class DependentPluginsTest {
    @Test
    void listsThePluginsThatDependOrSoftDependOnThisOne(@TempDir Path dataFolder) throws Exception {
        BukkitServer server = new BukkitServer(new PrintStream(OutputStream.nullOutputStream()));
        BukkitPlugin plugin = (BukkitPlugin) server.start(dataFolder.toFile());
        // Each row holds a name, a depend entry and a soft-depend entry; "" is an empty entry.
        String[][] others = {{"Addon", "Backend", ""}, {"Shop", "Vault", ""}, {"Stats", "", "Backend"}};
        for (String[] other : others) {
            JavaPlugin added = new JavaPlugin() { };
            added.init(server, new PluginDescriptionFile(other[0], List.of(other[1]), List.of(other[2])), dataFolder.toFile());
            server.addPlugin(added);
        }
        try {
            assertEquals(List.of("Addon", "Stats"), new ListHolder(plugin.getService(ConfigProvider.class)).createList());
        } finally {
            // The server is stopped even if the assertion fails.
            server.stop();
        }
    }
}
