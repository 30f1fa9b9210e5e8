// Stand-in for net.milkbowl.vault.permission.Permission (Vault API): the permission hook a permission plug-in provides.
package net.milkbowl.vault.permission;

import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;

public abstract class Permission {
    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract boolean hasGroupSupport();

    public abstract boolean playerHas(String world, OfflinePlayer player, String permission);

    public boolean playerHas(Player player, String permission) {
        return player.hasPermission(permission);
    }

    public boolean has(Player player, String permission) {
        return player.hasPermission(permission);
    }

    public abstract boolean playerAdd(String world, OfflinePlayer player, String permission);

    public abstract boolean playerRemove(String world, OfflinePlayer player, String permission);

    public abstract boolean playerInGroup(String world, OfflinePlayer player, String group);

    public boolean playerInGroup(Player player, String group) {
        return playerInGroup(worldName(player), player, group);
    }

    public abstract String[] getPlayerGroups(String world, OfflinePlayer player);

    public String[] getPlayerGroups(Player player) {
        return getPlayerGroups(worldName(player), player);
    }

    public abstract String getPrimaryGroup(String world, OfflinePlayer player);

    public String getPrimaryGroup(Player player) {
        return getPrimaryGroup(worldName(player), player);
    }

    public abstract String[] getGroups();

    /**
     * A player without a world gives a null world name here, while Vault's Permission calls
     * getWorld().getName() directly, which throws for such a player.
     */
    private static String worldName(Player player) {
        World world = player.getWorld();
        return world == null ? null : world.getName();
    }
}
