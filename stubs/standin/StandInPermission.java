// Stand-in for a Vault permission provider: answers from the stand-in players' node maps, op flags and groups.
package standin;

import java.util.LinkedHashSet;
import java.util.Set;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.OfflinePlayer;

public class StandInPermission extends Permission {
    static final String DEFAULT_GROUP = "default";

    private final BukkitServer server;

    public StandInPermission(BukkitServer server) {
        this.server = server;
    }

    private StandInPlayer find(OfflinePlayer player) {
        if (player instanceof StandInPlayer standIn) {
            return standIn;
        }
        if (player == null || player.getUniqueId() == null) {
            return null;
        }
        return server.getOfflinePlayer(player.getUniqueId()) instanceof StandInPlayer standIn ? standIn : null;
    }

    @Override
    public String getName() {
        return "StandInPermissions";
    }

    /**
     * This stub always reports enabled, where a Vault provider reports whether its backing
     * permission plugin is enabled.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean hasGroupSupport() {
        return true;
    }

    @Override
    public boolean playerHas(String world, OfflinePlayer player, String permission) {
        StandInPlayer standIn = find(player);
        return standIn != null && standIn.hasPermission(permission);
    }

    /**
     * The world argument is ignored here, so a node holds in every world; Vault's contract lets a
     * provider keep nodes per world.
     */
    @Override
    public boolean playerAdd(String world, OfflinePlayer player, String permission) {
        StandInPlayer standIn = find(player);
        if (standIn == null) {
            return false;
        }
        standIn.permissions.put(permission.toLowerCase(), true);
        return true;
    }

    @Override
    public boolean playerRemove(String world, OfflinePlayer player, String permission) {
        StandInPlayer standIn = find(player);
        return standIn != null && standIn.permissions.remove(permission.toLowerCase()) != null;
    }

    @Override
    public boolean playerInGroup(String world, OfflinePlayer player, String group) {
        for (String candidate : getPlayerGroups(world, player)) {
            if (candidate.equalsIgnoreCase(group)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String[] getPlayerGroups(String world, OfflinePlayer player) {
        StandInPlayer standIn = find(player);
        if (standIn == null || standIn.groups.isEmpty()) {
            return new String[] {DEFAULT_GROUP};
        }
        return standIn.groups.toArray(new String[0]);
    }

    @Override
    public String getPrimaryGroup(String world, OfflinePlayer player) {
        return getPlayerGroups(world, player)[0];
    }

    @Override
    public String[] getGroups() {
        Set<String> groups = new LinkedHashSet<>();
        groups.add(DEFAULT_GROUP);
        for (StandInPlayer player : server.knownPlayers()) {
            groups.addAll(player.groups);
        }
        return groups.toArray(new String[0]);
    }
}
