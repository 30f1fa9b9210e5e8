// Stand-in for a player on a BungeeCord proxy: as ProxiedPlayer, as the PendingConnection of its login and as its
// Server connection it answers the members that the plug-in calls and prints what is sent to it.
package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.UUID;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;

final class StandInProxiedPlayer implements InvocationHandler {
    private final BungeeProxy proxy;
    private final String name;
    private final UUID uuid;
    private final InetSocketAddress address;
    final ProxiedPlayer player;
    final PendingConnection connection;
    final Server serverConnection;
    volatile ServerInfo server;
    volatile boolean connected;

    StandInProxiedPlayer(BungeeProxy proxy, String name, UUID uuid, InetSocketAddress address) {
        this.proxy = proxy;
        this.name = name;
        this.uuid = uuid;
        this.address = address;
        this.player = BungeeProxy.implement(ProxiedPlayer.class, this);
        this.connection = BungeeProxy.implement(PendingConnection.class, this);
        this.serverConnection = BungeeProxy.implement(Server.class, this);
    }

    String getName() {
        return name;
    }

    @Override
    public Object invoke(Object self, Method method, Object[] args) {
        return switch (method.getName()) {
            case "getName", "getDisplayName" -> name;
            case "getUniqueId" -> uuid;
            case "getAddress", "getSocketAddress" -> address;
            case "isConnected" -> connected;
            // BungeeCord checks the permissions configured for the player, but here every
            // permission check answers false.
            case "hasPermission" -> false;
            case "getServer" -> server == null ? null : serverConnection;
            case "getInfo" -> server;
            case "sendMessage", "sendMessages" -> {
                proxy.print("[to " + name + "] " + text(args));
                yield null;
            }
            case "disconnect" -> {
                proxy.leave(this, text(args));
                yield null;
            }
            case "toString" -> "StandInProxiedPlayer(" + name + ")";
            case "hashCode" -> System.identityHashCode(self);
            case "equals" -> self == args[0];
            // Any member not listed above throws UnsupportedOperationException instead of doing
            // what BungeeCord would do.
            default -> throw new UnsupportedOperationException(method.getName());
        };
    }

    /** The text of a message or disconnect reason, without its formatting. */
    static String text(Object[] args) {
        Object message = args[0];
        if (message instanceof BaseComponent[] components) {
            return BaseComponent.toPlainText(components);
        }
        if (message instanceof BaseComponent component) {
            return component.toPlainText();
        }
        return message instanceof String[] lines ? String.join("\n", Arrays.asList(lines)) : String.valueOf(message);
    }
}
