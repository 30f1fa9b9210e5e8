// Stand-in for a Vault chat provider: prefixes and suffixes are empty strings unless set from the console.
package standin;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.OfflinePlayer;

public class StandInChat extends Chat {
    private final Map<UUID, String> playerPrefixes = new ConcurrentHashMap<>();
    private final Map<UUID, String> playerSuffixes = new ConcurrentHashMap<>();
    private final Map<String, String> groupPrefixes = new ConcurrentHashMap<>();
    private final Map<String, String> groupSuffixes = new ConcurrentHashMap<>();

    public StandInChat(Permission perms) {
        super(perms);
    }

    private static String read(Map<UUID, String> values, OfflinePlayer player) {
        if (player == null || player.getUniqueId() == null) {
            return "";
        }
        return values.getOrDefault(player.getUniqueId(), "");
    }

    private static void write(Map<UUID, String> values, OfflinePlayer player, String value) {
        if (value == null || value.isEmpty()) {
            values.remove(player.getUniqueId());
        } else {
            values.put(player.getUniqueId(), value);
        }
    }

    private static void write(Map<String, String> values, String group, String value) {
        if (value == null || value.isEmpty()) {
            values.remove(group.toLowerCase());
        } else {
            values.put(group.toLowerCase(), value);
        }
    }

    @Override
    public String getName() {
        return "StandInChat";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getPlayerPrefix(String world, OfflinePlayer player) {
        // The world argument is ignored, so a prefix set for a player holds in every world, while
        // Vault's interface takes a world to look it up in. An unset prefix reads as an empty
        // string.
        return read(playerPrefixes, player);
    }

    @Override
    public void setPlayerPrefix(String world, OfflinePlayer player, String prefix) {
        write(playerPrefixes, player, prefix);
    }

    @Override
    public String getPlayerSuffix(String world, OfflinePlayer player) {
        return read(playerSuffixes, player);
    }

    @Override
    public void setPlayerSuffix(String world, OfflinePlayer player, String suffix) {
        write(playerSuffixes, player, suffix);
    }

    @Override
    public String getGroupPrefix(String world, String group) {
        return group == null ? "" : groupPrefixes.getOrDefault(group.toLowerCase(), "");
    }

    @Override
    public void setGroupPrefix(String world, String group, String prefix) {
        write(groupPrefixes, group, prefix);
    }

    @Override
    public String getGroupSuffix(String world, String group) {
        return group == null ? "" : groupSuffixes.getOrDefault(group.toLowerCase(), "");
    }

    @Override
    public void setGroupSuffix(String world, String group, String suffix) {
        write(groupSuffixes, group, suffix);
    }
}
