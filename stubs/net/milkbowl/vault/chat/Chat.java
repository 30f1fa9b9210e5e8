// Stand-in for net.milkbowl.vault.chat.Chat (Vault API): the prefix/suffix hook a chat plug-in provides.
package net.milkbowl.vault.chat;

import net.milkbowl.vault.permission.Permission;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;

public abstract class Chat {
    private final Permission perms;

    public Chat(Permission perms) {
        this.perms = perms;
    }

    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract String getPlayerPrefix(String world, OfflinePlayer player);

    public String getPlayerPrefix(Player player) {
        return getPlayerPrefix(worldName(player), player);
    }

    public abstract void setPlayerPrefix(String world, OfflinePlayer player, String prefix);

    public abstract String getPlayerSuffix(String world, OfflinePlayer player);

    public String getPlayerSuffix(Player player) {
        return getPlayerSuffix(worldName(player), player);
    }

    public abstract void setPlayerSuffix(String world, OfflinePlayer player, String suffix);

    public abstract String getGroupPrefix(String world, String group);

    public abstract void setGroupPrefix(String world, String group, String prefix);

    public abstract String getGroupSuffix(String world, String group);

    public abstract void setGroupSuffix(String world, String group, String suffix);

    public String getPrimaryGroup(Player player) {
        return perms.getPrimaryGroup(player);
    }

    public String[] getPlayerGroups(Player player) {
        return perms.getPlayerGroups(player);
    }

    /**
     * A player without a world gives a null world name here, while Vault's Chat calls
     * getWorld().getName() directly, which throws for such a player.
     */
    private static String worldName(Player player) {
        World world = player.getWorld();
        return world == null ? null : world.getName();
    }
}
