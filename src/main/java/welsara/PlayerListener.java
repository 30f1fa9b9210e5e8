package welsara;

import java.net.InetSocketAddress;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Bukkit: checks every player who joins for a ban (PlayerLoginHandler) and loads the player's mute into the mute
 * cache, both on the database thread; holds back the chat of a muted player.
 */
@ClassMarker(value = 0)
public final class PlayerListener extends AbstractService implements Listener, Listenable {
    private final PunishmentHandler handler = new PunishmentHandler();

    public PlayerListener(Plugin2 plugin) {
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
        Player player = event.getPlayer();
        plugin.submit(new PlayerLoginHandler(player, handler, plugin.getService(ConfigProvider.class)));
        plugin.getService(SessionManager.class).runTask(player.getUniqueId().toString(), player.getName(), null, null);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        InetSocketAddress address = player.getAddress();
        SessionManager mutes = plugin.getService(SessionManager.class);
        Punishment mute = mutes.findSession(player.getUniqueId(),
                address == null ? null : address.getAddress().getHostAddress(), plugin.getService(ConfigProvider.class).getScope());
        if (mute != null) {
            BukkitCompat.cancelEventDefaults(BukkitCompat.INSTANCE, event, null, null, false, null, 30, null);
            mutes.dispatch(plugin.getSender(player), event.getMessage(), mute);
        }
    }
}
