// Stand-in for org.bukkit.Server (Bukkit API).
package org.bukkit;

import java.util.Collection;
import java.util.UUID;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Messenger getMessenger();

    PluginManager getPluginManager();

    boolean getOnlineMode();

    boolean isPrimaryThread();

    BukkitScheduler getScheduler();

    int getPort();

    OfflinePlayer getOfflinePlayer(UUID id);

    ServicesManager getServicesManager();

    Collection<? extends Player> getOnlinePlayers();

    boolean dispatchCommand(CommandSender sender, String commandLine);

    String getVersion();

    CommandMap getCommandMap();

    ConsoleCommandSender getConsoleSender();
}
