/*
 * Bukkit entry point implementing Plugin2. Enabling starts the shared PluginServices under the
 * plug-in's name and adds a ChatPacketListener when ProtocolLib is loaded. It also schedules the
 * repeating NoticeTask and queues StartupTask on the server thread. Disabling removes the packet
 * listeners and then disables the services. Bukkit command senders are wrapped in a new
 * SenderAdapter on each call, and only listeners that are Bukkit Listeners get registered.
 */
package welsara;

import com.comphenix.protocol.ProtocolLibrary;
import java.util.concurrent.Executors;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class BukkitPlugin extends JavaPlugin implements Plugin2 {
    /**
     * 20 ticks a second times 60 gives 1200 ticks, one minute at the normal tick rate.
     */
    private static final long NOTICE_PERIOD_TICKS = 20L * 60L;

    private final PluginServices services = new PluginServices(this);

    /**
     * These status checks are constant: ready and active always return true, while inactive,
     * suspended and stopping always return false.
     */
    static boolean isReady() {
        return true;
    }

    static boolean isActive() {
        return true;
    }

    static boolean isInactive() {
        return false;
    }

    static boolean isSuspended() {
        return false;
    }

    static boolean isStopping() {
        return false;
    }

    @Override
    public void onEnable() {
        services.enable(getName());
        // ProtocolLib is optional, and its API is called only when the plugin manager reports it
        // loaded; onDisable checks the same way.
        if (getServer().getPluginManager().getPlugin("ProtocolLib") != null) {
            ProtocolLibrary.getProtocolManager().addPacketListener(new ChatPacketListener(this));
        }
        services.repeat(new NoticeTask(this), 20L, NOTICE_PERIOD_TICKS);
        runSync(new StartupTask(this));
    }

    @Override
    public void onDisable() {
        if (getServer().getPluginManager().getPlugin("ProtocolLib") != null) {
            ProtocolLibrary.getProtocolManager().removePacketListeners(this);
        }
        services.disable();
    }

    @Override
    public PluginServices services() {
        return services;
    }

    @Override
    public byte getPlatformType() {
        // Platform type 0 marks Bukkit, while BungeePlugin reports 1.
        return 0;
    }

    @Override
    public void registerListeners(Listenable[] listeners) {
        for (Listenable listener : listeners) {
            if (listener instanceof Listener) {
                getServer().getPluginManager().registerEvents((Listener) listener, this);
            }
        }
    }

    @Override
    public void unregisterListeners(Listenable[] listeners) {
        for (Listenable listener : listeners) {
            if (listener instanceof Listener) {
                HandlerList.unregisterAll((Listener) listener);
            }
        }
    }

    @Override
    public CommandSender2 getSender(Object sender) {
        return new SenderAdapter(this, (org.bukkit.command.CommandSender) sender);
    }

    @Override
    public CommandSender2[] getOnlinePlayers() {
        // Each online player gets a fresh adapter, in the order the server lists them.
        return getServer().getOnlinePlayers().stream().map(this::getSender).toArray(CommandSender2[]::new);
    }

    @Override
    public CommandSender2 getSender() {
        return getSender(getServer().getConsoleSender());
    }

    public void runSync(Runnable task) {
        // callSyncMethod queues the task for the main server thread and returns a Future; the
        // Future is dropped, so the caller does not wait.
        getServer().getScheduler().callSyncMethod(this, Executors.callable(task));
    }
}
