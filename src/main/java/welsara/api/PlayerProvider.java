package welsara.api;

/** Public API: gives the name that the plug-in shows for a player name. */
public abstract class PlayerProvider {
    public abstract String provide(String name);
}
