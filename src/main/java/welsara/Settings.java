package welsara;

/**
 * The settings of the commands, the name lookup and the Vault hook, read from the settings file; also the text
 * holder that some tasks share (value, content).
 */
public final class Settings {
    private final Config3 config;
    public String value;
    public CharSequence content;

    Settings(Config3 config) {
        this.config = config;
    }

    public static String getSetting() {
        return "";
    }

    public String getValue() {
        return value;
    }

    /** How many results the alts lookup shows when the command gives no number. */
    public int getDefaultLimit() {
        return config.number("alts.default-limit", 10);
    }

    public boolean isSimpleOutput() {
        return config.flag("alts.simple-output", false);
    }

    public int getNameMode() {
        return config.number("names.mode", 0);
    }

    /** Whether the status lookup command and the owner id placeholder are on. */
    public boolean isEnabled() {
        return config.flag("lookup.enabled", true);
    }

    public String getVaultWorld() {
        return config.text("vault.world", "");
    }

    public String[] getBypassGroups() {
        return config.list("vault.bypass-groups").toArray(new String[0]);
    }
}
