// Stand-in for a player connected to the stand-in Bukkit server: what is sent to it is printed.
package standin;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class StandInPlayer implements Player {
    private static final World WORLD = () -> "world";

    private final BukkitServer server;
    private final String name;
    private final UUID id;
    private final InetSocketAddress address;
    volatile boolean online;
    volatile boolean op;
    final Map<String, Boolean> permissions = new ConcurrentHashMap<>();
    final List<String> groups = new CopyOnWriteArrayList<>();

    StandInPlayer(BukkitServer server, String name, UUID id, InetSocketAddress address) {
        this.server = server;
        this.name = name;
        this.id = id;
        this.address = address;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[to " + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Bukkit also weighs the defaults of registered permissions and their child nodes. Here
        // only explicitly set nodes count, and any node that is not set falls back to the op flag.
        Boolean set = permission == null ? null : permissions.get(permission.toLowerCase());
        return set != null ? set : op;
    }

    @Override
    public void kickPlayer(String message) {
        server.kick(this, message);
    }

    /** Prints what the player sends to the proxy: the message's strings (written with writeUTF, as the BungeeCord channel reads them). */
    @Override
    public void sendPluginMessage(Plugin source, String channel, byte[] message) {
        List<String> strings = new ArrayList<>();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
        try {
            while (in.available() > 0) {
                strings.add(in.readUTF());
            }
        } catch (IOException e) {
            strings.add("(the rest is not UTF text)");
        }
        server.print("[plugin message from " + name + " on channel '" + channel + "'] " + String.join(" | ", strings));
    }

    /** No player is hidden on the stand-in server. */
    @Override
    public boolean canSee(Player player) {
        return true;
    }

    @Override
    public World getWorld() {
        return WORLD;
    }
}
