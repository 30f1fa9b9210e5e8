package welsara;

import java.net.InetSocketAddress;
import java.util.Locale;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Bukkit: checks every player who joins for a ban (PlayerLoginHandler) and loads the player's mute into the mute
 * cache, both on the database thread; holds back the chat and the blocked commands of a muted player, and all chat while
 * the chat is locked.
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
        plugin.getService(SessionManager.class).loadMute(player.getUniqueId().toString(), player.getName(), null, null);
    }

    /** While the chat is locked (SessionManager's active flag, the lock command's switch) no chat goes through. */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        if (plugin.getService(SessionManager.class).isActive()) {
            BukkitCompat.cancelEventDefaults(BukkitCompat.INSTANCE, event, null, null, false, null, 30, null);
            Messaging.INSTANCE.send(plugin.getSender(event.getPlayer()), Messages.chatMuted);
            return;
        }
        Punishment mute = muteOf(event.getPlayer());
        if (mute != null) {
            hold(event, event.getPlayer(), mute);
        }
    }

    /** A muted player's command is held back when it is one of mute.blocked-commands or starts with a blocked prefix. */
    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        Punishment mute = muteOf(event.getPlayer());
        if (mute == null) {
            return;
        }
        String line = BukkitCompat.INSTANCE.getChatMessage(event).toLowerCase(Locale.ENGLISH);
        if (StringHelper.containsMarker(line)) {
            line = StringHelper.replaceMarker(line);
        }
        Config3 config = plugin.getConfig();
        if (config.getMuteBlockedCommands().contains(line) || config.getMuteBlockedPrefixes().stream().anyMatch(line::startsWith)) {
            hold(event, event.getPlayer(), mute);
        }
    }

    private Punishment muteOf(Player player) {
        InetSocketAddress address = player.getAddress();
        return plugin.getService(SessionManager.class).findSession(player.getUniqueId(),
                address == null ? null : address.getAddress().getHostAddress(), plugin.getService(ConfigProvider.class).getScope());
    }

    private void hold(Object event, Player player, Punishment mute) {
        String message = BukkitCompat.INSTANCE.getChatMessage(event);
        BukkitCompat.cancelEventDefaults(BukkitCompat.INSTANCE, event, null, null, false, null, 30, null);
        plugin.getService(SessionManager.class).dispatch(plugin.getSender(player), message, mute);
    }
}
