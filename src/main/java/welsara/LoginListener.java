package welsara;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/** Bukkit: checks every player who joins for a ban, on the database thread (PlayerLoginHandler). */
@ClassMarker(value = 0)
public final class LoginListener extends AbstractService implements Listener, Listenable {
    private final PunishmentHandler handler = new PunishmentHandler();

    public LoginListener(Plugin2 plugin) {
        super(plugin);
    }

    @Override
    public void start() {
        plugin.registerListeners(new Listenable[] {this});
    }

    @Override
    public void stop() {
        plugin.unregisterListeners(new Listenable[] {this});
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        plugin.submit(new PlayerLoginHandler(event.getPlayer(), handler, plugin.getService(ConfigProvider.class)));
    }
}
