// Stand-in for org.bukkit.plugin.PluginDescriptionFile (Bukkit API): what plugin.yml says.
package org.bukkit.plugin;

import java.util.List;

public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final List<String> depend;
    private final List<String> softDepend;

    public PluginDescriptionFile(String name, List<String> depend, List<String> softDepend) {
        this(name, null, null, depend, softDepend);
    }

    public PluginDescriptionFile(String name, String version, String main, List<String> depend, List<String> softDepend) {
        this.name = name;
        this.version = version;
        this.main = main;
        this.depend = depend;
        this.softDepend = softDepend;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    /**
     * Returns what the constructor got, null included; Bukkit gives an empty list when plugin.yml
     * has no entry.
     */
    public List<String> getDepend() {
        return depend;
    }

    public List<String> getSoftDepend() {
        return softDepend;
    }
}
