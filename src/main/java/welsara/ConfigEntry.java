package welsara;

/** A key of the settings file. */
final class ConfigEntry {
    private final String key;

    ConfigEntry(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
