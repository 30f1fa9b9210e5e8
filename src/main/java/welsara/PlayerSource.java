package welsara;

/**
 * A platform's source of the online players (PlayerCounter on BungeeCord, DebugLog and OnlinePlayerCache on Bukkit).
 * refresh hooks it into the plug-in when it is loaded, unregister takes it out again.
 */
abstract class PlayerSource {
    protected final Plugin2 plugin;

    PlayerSource(Plugin2 plugin) {
        this.plugin = plugin;
    }

    public abstract int countPlayers();

    public abstract CommandSender2[] listPlayers();

    public abstract void refresh();

    public void unregister() {
    }
}
