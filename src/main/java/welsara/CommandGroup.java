package welsara;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.messaging.PluginMessageListener;

/**
 * The cross-server message bus on Bukkit, and this server's identity on the network. A message (its CommandType, its
 * text and the sending server's CommandInfo) goes out through an online player on the BungeeCord channel (the session's
 * Counter.send hands on to send) and comes in on that channel: each listener on the bus gets it, and a PING is
 * answered with a TARGET that carries the same text, so that the server that sent it learns who answered.
 */
@Marker(value = 0)
final class CommandGroup extends AbstractService implements SenderComponent, PluginMessageListener {
    /** The bus's sub-channel on the BungeeCord channel: the empty name. */
    private static final String SUB_CHANNEL = "";

    final Plugin2 registry;
    private final LazySupplier database = ServiceRegistry.lazy(new ComponentSupplier(this));
    private final List<PermissionCheck> listeners = new CopyOnWriteArrayList<>();

    CommandGroup(Plugin2 plugin) {
        super(plugin);
        this.registry = plugin;
    }

    static Object getItems() {
        return null;
    }

    /** Listens on the channel; a server that refuses its (hidden) name leaves the bus without it, and the plug-in starts. */
    @Override
    public void start() {
        Plugin bukkit = BukkitCompat.INSTANCE.toPlugin(registry);
        try {
            BukkitCompat.INSTANCE.registerChannel(BukkitCompat.channel());
            bukkit.getServer().getMessenger().registerIncomingPluginChannel(bukkit, BukkitCompat.channel(), this);
        } catch (IllegalArgumentException e) {
            registry.getLogger().warning("cannot use the BungeeCord channel '" + BukkitCompat.channel() + "': " + e.getMessage());
        }
    }

    void register(PermissionCheck listener) {
        listeners.add(listener);
    }

    /** Takes the listener off the bus: true when it was still on it, so that a listener that checks first acts once. */
    boolean check(PermissionCheck listener) {
        return listeners.remove(listener);
    }

    /** This server: its port, its name in the network (server-name) and its database. */
    @Override
    public CommandInfo getInfo() {
        ConfigProvider provider = (ConfigProvider) database.get();
        return new CommandInfo(BukkitCompat.INSTANCE.getPort(), provider.getServer(), provider.getIdentifier());
    }

    /** Sends the message to the other servers through the first online player; with nobody online it is not sent. */
    void send(CommandType type, String value) {
        CommandSender2[] players = registry.getOnlinePlayers();
        if (players.length == 0) {
            return;
        }
        CommandInfo info = getInfo();
        ByteArrayDataOutput out = ByteStreams.newDataOutput();
        for (String part : new String[] {SUB_CHANNEL, String.valueOf(info.getId()), info.getName(), info.getValue(), type.name(), value}) {
            out.writeUTF(part);
        }
        players[0].sendPluginMessage(BukkitCompat.channel(), out.toByteArray());
    }

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
        ByteArrayDataInput in = ByteStreams.newDataInput(message);
        if (!in.readUTF().equals(SUB_CHANNEL)) {
            return;
        }
        CommandInfo from = new CommandInfo(Long.parseLong(in.readUTF()), in.readUTF(), in.readUTF());
        CommandType type = CommandType.valueOf(in.readUTF());
        String value = in.readUTF();
        if (type == CommandType.PING) {
            send(CommandType.TARGET, value);
        }
        for (PermissionCheck listener : listeners) {
            listener.accept(from, type, value);
        }
    }
}
