// Stand-in for org.bukkit.plugin.Plugin (Bukkit API).
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;

public interface Plugin {
    Server getServer();

    PluginDescriptionFile getDescription();

    String getName();

    Logger getLogger();

    File getDataFolder();

    boolean isEnabled();
}
