/*
 * Loads, queries and saves settings as YAML through BungeeCord's ConfigurationProvider, keeping
 * the parsed tree in the configuration field. Each load and each save first calls reset(null). If
 * a load fails, an empty Configuration is installed and the caught exception is passed to reset,
 * so callers get an empty tree instead of a thrown error. Each getter builds a fresh ConfigSection
 * over whatever tree the last load installed, and set writes into that same in-memory tree until
 * save writes it out.
 */
package welsara;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.Collection;
import java.util.List;

import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

/** The settings file on BungeeCord, read and written with BungeeCord's YAML configuration API. */
@ConfigType(id = 1)
public final class YamlConfig extends AbstractConfig {
    /**
     * One YAML provider is shared by all instances of this class.
     */
    private static final ConfigurationProvider YAML = ConfigurationProvider.getProvider(YamlConfiguration.class);
    /**
     * The field starts as an empty tree, so getters and set work before any load.
     */
    private Configuration configuration = new Configuration();

    public YamlConfig(Plugin2 plugin) {
        super(plugin);
    }

    /**
     * A new wrapper is created on every call, so a reload that replaces configuration is seen at
     * once.
     */
    private ConfigSection root() {
        return new ConfigSection(this, configuration);
    }

    @Override
    public AbstractConfig load() {
        return loadFile(getFile());
    }

    @Override
    public AbstractConfig loadFromStream(InputStream stream) {
        // The reset method is called with null before the attempt and with the caught exception
        // only if the attempt fails.
        reset(null);
        try {
            configuration = YAML.load(stream);
        } catch (RuntimeException e) {
            // On a parse failure the previous tree is discarded, not kept.
            configuration = new Configuration();
            reset(e);
        }
        return this;
    }

    @Override
    public AbstractConfig loadFile(File file) {
        reset(null);
        setFile(file);
        try {
            // A missing file is not treated as an error and yields an empty tree; the file is
            // still recorded through setFile.
            configuration = file.exists() ? YAML.load(file) : new Configuration();
        } catch (IOException | RuntimeException e) {
            configuration = new Configuration();
            reset(e);
        }
        return this;
    }

    @Override
    public boolean isSet(String path) {
        return configuration.contains(path);
    }

    @Override
    public AbstractConfig saveToFile(File file) {
        reset(null);
        try {
            // The whole YAML text is built in memory before writeToFile receives it in a single
            // call.
            StringWriter text = new StringWriter();
            YAML.save(configuration, text);
            writeToFile(file, text.toString());
        } catch (IOException e) {
            reset(e);
        }
        return this;
    }

    @Override
    public AbstractConfig set(String path, Object value) {
        // This changes only the in-memory tree; nothing reaches disk until save or saveToFile
        // runs.
        configuration.set(path, value);
        return this;
    }

    /** The settings as shipped with the plug-in. */
    @Override
    public AbstractConfig loadDefaults() {
        // Reads config.yml from the root of the class path. Because loadFromStream never calls
        // setFile, the file used later by save stays whatever was set before.
        return loadFromStream(YamlConfig.class.getResourceAsStream("/config.yml"));
    }

    @Override
    public AbstractConfig save() {
        return saveToFile(getFile());
    }

    @Override
    public Object get(String path) {
        return root().get(path);
    }

    @Override
    public boolean getBoolean(String path) {
        return root().getBoolean(path);
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        return root().getBoolean(path, def);
    }

    @Override
    public int getInt(String path, int def) {
        return root().getInt(path, def);
    }

    @Override
    public long getLong(String path, long def) {
        return root().getLong(path, def);
    }

    @Override
    public String getString(String path) {
        return root().getString(path);
    }

    @Override
    public String getString(String path, String def) {
        return root().getString(path, def);
    }

    @Override
    public List getStringList(String path) {
        return root().getStringList(path);
    }

    @Override
    public ConfigSection2 getSection(String path) {
        return root().getSection(path);
    }

    @Override
    public Collection getKeys(boolean deep) {
        return root().getKeys(deep);
    }
}
