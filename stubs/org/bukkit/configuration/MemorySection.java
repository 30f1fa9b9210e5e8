// Stand-in for org.bukkit.configuration.MemorySection (Bukkit API): a map-backed section with dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemorySection implements ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final Configuration root;
    private final ConfigurationSection parent;
    private final String path;
    private final String fullPath;

    protected MemorySection() {
        if (!(this instanceof Configuration)) {
            throw new IllegalStateException("Cannot construct a root MemorySection when not a Configuration");
        }
        this.root = (Configuration) this;
        this.parent = null;
        this.path = "";
        this.fullPath = "";
    }

    protected MemorySection(ConfigurationSection parent, String path) {
        this.parent = parent;
        this.path = path;
        this.root = parent.getRoot();
        this.fullPath = createPath(parent, path);
    }

    public static String createPath(ConfigurationSection section, String key) {
        Configuration root = section.getRoot();
        char separator = root == null ? '.' : root.pathSeparator();
        String base = section.getCurrentPath();
        if (base == null || base.isEmpty()) {
            return key == null ? "" : key;
        }
        return key == null || key.isEmpty() ? base : base + separator + key;
    }

    private char separator() {
        return root == null ? '.' : root.pathSeparator();
    }

    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        // Defaults' keys are always merged here, while Bukkit's section merges them only when the
        // root's options have copyDefaults on, so without that option Bukkit lists only keys set
        // in this section.
        Configuration defaults = defaultsRoot();
        if (defaults != null) {
            ConfigurationSection defaultSection = defaults.getConfigurationSection(fullPath);
            if (defaultSection != null && defaultSection != this) {
                keys.addAll(defaultSection.getKeys(deep));
            }
        }
        collectKeys(keys, "", deep);
        return keys;
    }

    private void collectKeys(Set<String> keys, String prefix, boolean deep) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = prefix + entry.getKey();
            keys.add(key);
            if (deep && entry.getValue() instanceof MemorySection child) {
                child.collectKeys(keys, key + separator(), true);
            }
        }
    }

    @Override
    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> values = new LinkedHashMap<>();
        // As in getKeys, defaults' values are merged here whatever the copyDefaults option says,
        // while Bukkit checks that option first.
        Configuration defaults = defaultsRoot();
        if (defaults != null) {
            ConfigurationSection defaultSection = defaults.getConfigurationSection(fullPath);
            if (defaultSection != null && defaultSection != this) {
                values.putAll(defaultSection.getValues(deep));
            }
        }
        collectValues(values, "", deep);
        return values;
    }

    private void collectValues(Map<String, Object> values, String prefix, boolean deep) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = prefix + entry.getKey();
            values.put(key, entry.getValue());
            if (deep && entry.getValue() instanceof MemorySection child) {
                child.collectValues(values, key + separator(), true);
            }
        }
    }

    @Override
    public boolean contains(String path) {
        return get(path) != null;
    }

    @Override
    public boolean isSet(String path) {
        // The copyDefaults option is ignored here, while Bukkit's isSet also counts defaults when
        // that option is on.
        return get(path, null) != null;
    }

    @Override
    public String getCurrentPath() {
        return fullPath;
    }

    @Override
    public String getName() {
        return path;
    }

    @Override
    public Configuration getRoot() {
        return root;
    }

    @Override
    public ConfigurationSection getParent() {
        return parent;
    }

    private Configuration defaultsRoot() {
        return root == null ? null : root.getDefaults();
    }

    private Object getDefault(String path) {
        Configuration defaults = defaultsRoot();
        if (defaults == null) {
            return null;
        }
        return defaults.get(createPath(this, path));
    }

    @Override
    public Object get(String path) {
        return get(path, getDefault(path));
    }

    @Override
    public Object get(String path, Object def) {
        if (path == null) {
            throw new IllegalArgumentException("Path cannot be null");
        }
        if (path.isEmpty()) {
            return this;
        }
        char separator = separator();
        ConfigurationSection section = this;
        int start = 0;
        int end;
        while ((end = path.indexOf(separator, start)) != -1) {
            String key = path.substring(start, end);
            Object child = section instanceof MemorySection memory ? memory.map.get(key) : section.get(key, null);
            if (!(child instanceof ConfigurationSection next)) {
                return def;
            }
            section = next;
            start = end + 1;
        }
        String key = path.substring(start);
        if (section == this) {
            Object value = map.get(key);
            return value == null ? def : value;
        }
        return section.get(key, def);
    }

    @Override
    public void set(String path, Object value) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Cannot set to an empty path");
        }
        char separator = separator();
        MemorySection section = this;
        int start = 0;
        int end;
        while ((end = path.indexOf(separator, start)) != -1) {
            String key = path.substring(start, end);
            Object child = section.map.get(key);
            if (child instanceof MemorySection next) {
                section = next;
            } else if (value == null) {
                return;
            } else {
                section = (MemorySection) section.createSection(key);
            }
            start = end + 1;
        }
        String key = path.substring(start);
        if (value == null) {
            section.map.remove(key);
        } else if (value instanceof Map<?, ?> values) {
            section.createSection(key, values);
        } else {
            section.map.put(key, value);
        }
    }

    @Override
    public ConfigurationSection createSection(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Cannot create section at empty path");
        }
        char separator = separator();
        MemorySection section = this;
        int start = 0;
        int end;
        while ((end = path.indexOf(separator, start)) != -1) {
            String key = path.substring(start, end);
            Object child = section.map.get(key);
            if (child instanceof MemorySection next) {
                section = next;
            } else {
                section = (MemorySection) section.createSection(key);
            }
            start = end + 1;
        }
        String key = path.substring(start);
        MemorySection created = new MemorySection(section, key);
        section.map.put(key, created);
        return created;
    }

    @Override
    public ConfigurationSection createSection(String path, Map<?, ?> values) {
        ConfigurationSection section = createSection(path);
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            if (entry.getValue() instanceof Map<?, ?> child) {
                section.createSection(key, child);
            } else {
                section.set(key, entry.getValue());
            }
        }
        return section;
    }

    @Override
    public String getString(String path) {
        Object def = getDefault(path);
        return getString(path, def == null ? null : def.toString());
    }

    @Override
    public String getString(String path, String def) {
        Object value = get(path, def);
        return value != null && !(value instanceof ConfigurationSection) ? value.toString() : def;
    }

    @Override
    public boolean isString(String path) {
        return get(path) instanceof String;
    }

    @Override
    public int getInt(String path) {
        Object def = getDefault(path);
        return getInt(path, def instanceof Number number ? number.intValue() : 0);
    }

    @Override
    public int getInt(String path, int def) {
        Number number = toNumber(get(path, def));
        return number == null ? def : number.intValue();
    }

    @Override
    public boolean isInt(String path) {
        return get(path) instanceof Integer;
    }

    @Override
    public long getLong(String path) {
        Object def = getDefault(path);
        return getLong(path, def instanceof Number number ? number.longValue() : 0L);
    }

    @Override
    public long getLong(String path, long def) {
        Number number = toNumber(get(path, def));
        return number == null ? def : number.longValue();
    }

    @Override
    public boolean isLong(String path) {
        return get(path) instanceof Long;
    }

    @Override
    public double getDouble(String path) {
        Object def = getDefault(path);
        return getDouble(path, def instanceof Number number ? number.doubleValue() : 0.0);
    }

    @Override
    public double getDouble(String path, double def) {
        Number number = toNumber(get(path, def));
        return number == null ? def : number.doubleValue();
    }

    @Override
    public boolean isDouble(String path) {
        return get(path) instanceof Double;
    }

    @Override
    public boolean getBoolean(String path) {
        Object def = getDefault(path);
        return getBoolean(path, def instanceof Boolean bool && bool);
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        Object value = get(path, def);
        if (value instanceof Boolean bool) {
            return bool;
        }
        // The strings true and false, in any case, are read as booleans here, while Bukkit's
        // getBoolean takes only Boolean values and gives the default for any string.
        if (value instanceof String text) {
            if (text.equalsIgnoreCase("true")) {
                return true;
            }
            if (text.equalsIgnoreCase("false")) {
                return false;
            }
        }
        return def;
    }

    @Override
    public boolean isBoolean(String path) {
        return get(path) instanceof Boolean;
    }

    @Override
    public List<?> getList(String path) {
        Object def = getDefault(path);
        return getList(path, def instanceof List<?> list ? list : null);
    }

    @Override
    public List<?> getList(String path, List<?> def) {
        Object value = get(path, def);
        return value instanceof List<?> list ? list : def;
    }

    @Override
    public boolean isList(String path) {
        return get(path) instanceof List;
    }

    @Override
    public List<String> getStringList(String path) {
        List<?> list = getList(path);
        List<String> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (Object item : list) {
            if (item instanceof String || item instanceof Number || item instanceof Boolean || item instanceof Character) {
                result.add(String.valueOf(item));
            }
        }
        return result;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path, null);
        if (value instanceof ConfigurationSection section) {
            return section;
        }
        if (value == null && getDefault(path) instanceof ConfigurationSection) {
            return createSection(path);
        }
        return null;
    }

    @Override
    public boolean isConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection;
    }

    @Override
    public void addDefault(String path, Object value) {
        if (root == null) {
            throw new IllegalStateException("Cannot add default without root");
        }
        root.addDefault(createPath(this, path), value);
    }

    /**
     * Numeric strings count as numbers here, so getInt, getLong and getDouble read "5" as 5, while
     * Bukkit's getters take only Number values and give the default for any string.
     */
    private static Number toNumber(Object value) {
        if (value instanceof Number number) {
            return number;
        }
        if (value instanceof String text) {
            try {
                return Double.valueOf(text.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Lists the stored values here, while Bukkit's toString names the path and the root's
        // class instead.
        return getClass().getSimpleName() + "[path='" + fullPath + "', values=" + map + "]";
    }
}
