/*
 * Lists the keys of the running plug-in's settings file as entries, finding the file through
 * Config4 and the plug-in's services.
 */
package welsara;

import java.util.ArrayList;
import java.util.Map;

/** The keys of the running plug-in's settings file: the root and every key below it. */
final class ConfigRegistry {
    private ConfigRegistry() {
    }

    private static AbstractConfig file() {
        Plugin2 plugin = Config4.INSTANCE.getCore();
        return plugin == null ? null : plugin.getService(AbstractConfig.class);
    }

    public static ConfigEntry getRootEntry() {
        return new ConfigEntry("");
    }

    /**
     * Deep keys, every nested path included; with no plug-in or no settings service the list comes
     * back empty rather than null.
     */
    public static ArrayList<ConfigEntry> getEntries() {
        ArrayList<ConfigEntry> entries = new ArrayList<>();
        AbstractConfig file = file();
        if (file != null) {
            for (Object key : file.getKeys(true)) {
                entries.add(new ConfigEntry(String.valueOf(key)));
            }
        }
        return entries;
    }

    public static void putEntry(String key, ConfigEntry entry, Map map) {
        map.put(key, entry);
    }
}
