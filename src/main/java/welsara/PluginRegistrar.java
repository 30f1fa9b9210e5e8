/*
 * forClass accepts only a class that implements Plugin2 and gives it back; register then publishes
 * the plug-in under that class and a PlayerNameProvider under PlayerProvider, both at normal
 * priority with the plug-in as their owner.
 */
package welsara;

import org.bukkit.plugin.ServicePriority;
import welsara.api.PlayerProvider;

/** Registers the plug-in, and the public API's name provider, with Bukkit's services manager. */
final class PluginRegistrar {
    private final BukkitPlugin plugin;

    PluginRegistrar(BukkitPlugin plugin) {
        this.plugin = plugin;
    }

    static Class<BukkitPlugin> forClass(Class<BukkitPlugin> type) {
        // A class that does not implement Plugin2 throws IllegalArgumentException with the class's
        // name.
        if (!Plugin2.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type.getName());
        }
        return type;
    }

    void register(Class<BukkitPlugin> service) {
        plugin.getServer().getServicesManager().register(service, plugin, plugin, ServicePriority.Normal);
        plugin.getServer().getServicesManager().register(PlayerProvider.class, new PlayerNameProvider(plugin), plugin, ServicePriority.Normal);
    }
}
