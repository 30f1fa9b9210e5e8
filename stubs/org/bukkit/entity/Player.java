// Stand-in for org.bukkit.entity.Player (Bukkit API).
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.UUID;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public interface Player extends CommandSender, OfflinePlayer {
    @Override
    UUID getUniqueId();

    InetSocketAddress getAddress();

    String getDisplayName();

    @Override
    boolean isOnline();

    void kickPlayer(String message);

    void sendPluginMessage(Plugin source, String channel, byte[] message);

    World getWorld();

    boolean canSee(Player player);
}
