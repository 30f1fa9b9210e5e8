// Stand-in for org.bukkit.configuration.MemoryConfiguration (Bukkit API): a root section with optional defaults.
package org.bukkit.configuration;

import java.util.Map;

public class MemoryConfiguration extends MemorySection implements Configuration {
    protected Configuration defaults;

    public MemoryConfiguration() {
    }

    public MemoryConfiguration(Configuration defaults) {
        this.defaults = defaults;
    }

    @Override
    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new MemoryConfiguration();
        }
        defaults.set(path, value);
    }

    @Override
    public void addDefaults(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            addDefault(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void addDefaults(Configuration values) {
        for (String key : values.getKeys(true)) {
            if (!values.isConfigurationSection(key)) {
                addDefault(key, values.get(key));
            }
        }
    }

    @Override
    public void setDefaults(Configuration defaults) {
        // A null defaults is stored here and clears them, while Bukkit's setDefaults rejects null
        // with an exception.
        this.defaults = defaults;
    }

    @Override
    public Configuration getDefaults() {
        return defaults;
    }

    @Override
    public ConfigurationSection getParent() {
        return null;
    }

    @Override
    public char pathSeparator() {
        // Fixed at a dot here, while Bukkit reads the separator from the configuration's options,
        // which can change it.
        return '.';
    }
}
