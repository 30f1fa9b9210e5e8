package welsara;

import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.event.ServerConnectEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

/**
 * BungeeCord: the ban check of a player who logs in and of each connect to a server (the Storage lookup of
 * PlayerLoginHandler on Bukkit; a ban found refuses the login or the connect through Counter3), and the mute of a
 * player who has logged in, loaded into the mute cache. PluginBootstrap registers it.
 */
public final class PluginListener2 implements ListenerBase, Listener {
    private final Plugin2 plugin;

    PluginListener2(Plugin2 plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onLogin(LoginEvent event) {
        PendingConnection connection = event.getConnection();
        check(event, new PlayerInfo(connection.getName(), connection.getUniqueId().toString(),
                connection.getAddress().getAddress().getHostAddress()), null);
    }

    @EventHandler
    public void onPostLogin(PostLoginEvent event) {
        ProxiedPlayer player = event.getPlayer();
        plugin.getService(SessionManager.class).loadMute(player.getUniqueId().toString(), player.getName(), null, null);
    }

    @EventHandler
    public void onServerConnect(ServerConnectEvent event) {
        check(event, Counter3.INSTANCE.getPlayerInfo(event), Counter3.INSTANCE.getTargetServerName(event));
    }

    /** A ban of the player's uuid, address or name on the server (none: at login) refuses the login or the connect. */
    private void check(Object event, PlayerInfo player, String server) {
        ConfigProvider database = plugin.getService(ConfigProvider.class);
        PlayerProfile profile = plugin.getService(PlayerProfile.class);
        String scope = server == null ? database.getServer() : server;
        Punishment ban;
        try (Storage session = database.open(false)) {
            ban = Storage.findPunishment(session, player.getUuid(), player.getAddress(), ContextType.BAN, server, false, false, 48, null);
            if (ban != null && profile.shouldSkip(session, ban, player.getName())) {
                return;
            }
            if (ban == null) {
                ban = profile.lookup(session, player.getName(), player.getUuid(), scope, ContextType.BAN);
            }
        }
        if (server == null) {
            profile.recordLogin(player.getName(), player.getAddress(), player.getUuid(), scope, ban != null);
        }
        if (ban != null) {
            Counter3.INSTANCE.handleChatEvent(event, PunishmentHandler.textOf(ban), "", true);
        }
    }
}
