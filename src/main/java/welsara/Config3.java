package welsara;

import java.util.List;

/**
 * The typed settings, read from the settings file (config.yml in the data folder) each time they are asked for, so
 * a reload takes effect at once. A key that the file does not set gives the default shown in the shipped file.
 */
public final class Config3 {
    private static Config2[] handlers;
    private final ConfigSection2 file;
    private final String path;

    Config3(ConfigSection2 file, String path) {
        this.file = file;
        this.path = path;
    }

    public static Config2[] getHandlers() {
        return handlers;
    }

    public static String current() {
        return "";
    }

    private String key(String name) {
        return path.isEmpty() ? name : path + '.' + name;
    }

    boolean flag(String name, boolean def) {
        return file == null ? def : file.getBoolean(key(name), def);
    }

    int number(String name, int def) {
        return file == null ? def : file.getInt(key(name), def);
    }

    String text(String name, String def) {
        return file == null ? def : file.getString(key(name), def);
    }

    List<String> list(String name) {
        return file == null ? List.of() : (List<String>) file.getStringList(key(name));
    }

    /** Commands given as "plugin:command" are checked as "command". */
    public boolean isNamespaceStripped() {
        return flag("commands.strip-namespace", true);
    }

    /** The commands that a muted player may not run. */
    public List<String> getMuteBlockedCommands() {
        return list("mute.blocked-commands");
    }

    /** The command prefixes that a muted player may not run. */
    public List<String> getMuteBlockedPrefixes() {
        return list("mute.blocked-prefixes");
    }

    /** The commands that are held back while the chat is locked. */
    public List<String> getLockBlockedCommands() {
        return list("chat-lock.blocked-commands");
    }

    /** The command prefixes that are held back while the chat is locked. */
    public List<String> getLockBlockedPrefixes() {
        return list("chat-lock.blocked-prefixes");
    }

    /** Whether only staff may list the names tied to another player's key. */
    public boolean isRestricted() {
        return flag("names.restricted", false);
    }

    /** This server's name in the network (setting server-name). */
    public String getServerName() {
        return text("server-name", "");
    }

    public String getConsoleName() {
        return text("console-name", "Console");
    }

    public boolean useDisplayNames() {
        return flag("use-display-names", false);
    }

    /** The entry that the store-entry task records: its key and name. */
    public String getKey() {
        return text("key", "");
    }

    public String getName() {
        return text("name", "");
    }

    public String getDefaultName() {
        return text("default-name", "");
    }

    public boolean isDebugEnabled() {
        return flag("debug", false);
    }

    public boolean isVerbose() {
        return flag("verbose", false);
    }

    public boolean isPermanentBroadcastEnabled() {
        return flag("alerts.permanent", true);
    }

    public boolean isAlternateBroadcastEnabled() {
        return flag("alerts.alternate", true);
    }

    public int getMinimumLevel() {
        return number("alerts.minimum-level", 0);
    }

    public boolean isBroadcastAll() {
        return flag("alerts.broadcast-all", false);
    }

    /** How many flagged accounts make a player show in the scan of online players. */
    public int getThreshold() {
        return number("alts.threshold", 2);
    }

    public DateFormatCache getDateFormat() {
        return new DateFormatCache();
    }

    /** The database as the ping test shows it. */
    public String describe() {
        return text("storage-type", "H2");
    }
}
