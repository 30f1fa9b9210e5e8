/*
 * Adapts a Bukkit ConfigurationSection to the ConfigSection2 interface, forwarding each read
 * straight to the wrapped section. The getSection method wraps child sections in new adapters that
 * keep the same owner. As a result, set writes into the wrapped section at any depth and returns
 * that owning YamlConfig2 so calls can be chained.
 */
package welsara;

import java.util.Collection;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

final class YamlConfigSection implements ConfigSection2 {
    private final YamlConfig2 owner;
    private final ConfigurationSection section;

    YamlConfigSection(YamlConfig2 owner, ConfigurationSection section) {
        this.owner = owner;
        this.section = section;
    }

    @Override
    public Object get(String path) {
        return section.get(path);
    }

    @Override
    public boolean getBoolean(String path) {
        return section.getBoolean(path);
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        return section.getBoolean(path, def);
    }

    @Override
    public int getInt(String path, int def) {
        return section.getInt(path, def);
    }

    @Override
    public long getLong(String path, long def) {
        return section.getLong(path, def);
    }

    @Override
    public String getString(String path) {
        return section.getString(path);
    }

    @Override
    public String getString(String path, String def) {
        return section.getString(path, def);
    }

    @Override
    public List getStringList(String path) {
        return section.getStringList(path);
    }

    @Override
    public ConfigSection2 getSection(String path) {
        // Bukkit returns null when the path is missing or does not hold a section.
        ConfigurationSection child = section.getConfigurationSection(path);
        // Null is passed through rather than wrapped, so callers must check for it.
        return child == null ? null : new YamlConfigSection(owner, child);
    }

    @Override
    public Collection getKeys(boolean deep) {
        return section.getKeys(deep);
    }

    @Override
    public AbstractConfig set(String path, Object value) {
        section.set(path, value);
        // The method returns the owner, not this section, so chained calls continue on the whole
        // config.
        return owner;
    }
}
