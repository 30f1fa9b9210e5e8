/*
 * BungeeCord entry point implementing Plugin2. Enabling and disabling start and stop the shared
 * PluginServices, and the platform type is 1. Only listeners that are BungeeCord Listeners are
 * registered with the proxy's plugin manager. Player senders are cached per ProxiedPlayer, so
 * repeated lookups return the same BungeeSender until removePlayer drops it. Any other sender,
 * such as the console, gets a new wrapper on every call.
 */
package welsara;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;

public final class BungeePlugin extends Plugin implements Plugin2 {
    private final PluginServices services = new PluginServices(this);
    /**
     * ConcurrentHashMap makes computeIfAbsent atomic, so two threads that ask for the same player
     * get one shared sender.
     */
    private final Map<ProxiedPlayer, CommandSender2> players = new ConcurrentHashMap<>();

    public BungeePlugin() {
    }

    /** For a host that gives the plug-in its proxy and description directly instead of through its class loader. */
    BungeePlugin(net.md_5.bungee.api.ProxyServer proxy, net.md_5.bungee.api.plugin.PluginDescription description) {
        super(proxy, description);
    }

    @Override
    public void onEnable() {
        services.enable(getDescription().getName());
    }

    @Override
    public void onDisable() {
        services.disable();
    }

    @Override
    public PluginServices services() {
        return services;
    }

    @Override
    public byte getPlatformType() {
        return 1;
    }

    @Override
    public String getName() {
        // The name comes from the plug-in description, the same source onEnable passes to
        // services.enable.
        return getDescription().getName();
    }

    @Override
    public void registerListeners(Listenable[] listeners) {
        for (Listenable listener : listeners) {
            if (listener instanceof Listener) {
                getProxy().getPluginManager().registerListener(this, (Listener) listener);
            }
        }
    }

    @Override
    public void unregisterListeners(Listenable[] listeners) {
        for (Listenable listener : listeners) {
            if (listener instanceof Listener) {
                getProxy().getPluginManager().unregisterListener((Listener) listener);
            }
        }
    }

    /** One sender per online player, kept until the player disconnects (removePlayer). */
    @Override
    public CommandSender2 getSender(Object sender) {
        if (sender instanceof ProxiedPlayer) {
            return players.computeIfAbsent((ProxiedPlayer) sender, player -> new BungeeSender(getProxy(), player));
        }
        return new BungeeSender(getProxy(), (CommandSender) sender);
    }

    @Override
    public void removePlayer(Object player) {
        // Removal is by key, so an object that is not a cached player leaves the map unchanged.
        players.remove(player);
    }
}
