/*
 * Base for the settings service. Subclasses supply parsing, saving and path lookup. This class
 * keeps the current file and the last load error, and it decides when a load failure is logged.
 * onLoad passes config.yml to loadFile and then checks error. A loader that reports its failure
 * through reset therefore produces a warning and does not stop the plug-in.
 */
package welsara;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public abstract class AbstractConfig extends AbstractService implements ConfigSection2 {
    private File file;
    private Throwable error;

    protected AbstractConfig(Plugin2 plugin) {
        super(plugin);
    }

    // The settings file in the data folder is written from the shipped one when it is missing, then read.
    @Override
    public void onLoad() {
        File target = new File(plugin.getDataFolder(), "config.yml");
        if (!target.exists()) {
            try (InputStream shipped = AbstractConfig.class.getResourceAsStream("/config.yml")) {
                // The data folder may not exist on first start, and without it Files.copy would
                // fail because the parent directory is missing.
                Files.createDirectories(target.getParentFile().toPath());
                Files.copy(shipped, target.toPath());
            } catch (IOException e) {
                // onLoad declares no checked exceptions, so a failed copy is rethrown unchecked
                // and loading stops there.
                throw new UncheckedIOException(e);
            }
        }
        loadFile(target);
        if (error != null) {
            plugin.getLogger().warning("config.yml could not be read: " + error);
        }
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Throwable getError() {
        return error;
    }

    public void reset(Throwable error) {
        this.error = error;
    }

    protected void writeToFile(File target, String text) throws IOException {
        // Replaces any existing content of the target and writes the text as UTF-8.
        Files.writeString(target.toPath(), text, StandardCharsets.UTF_8);
    }

    public abstract AbstractConfig load();

    public abstract AbstractConfig loadFromStream(InputStream stream);

    public abstract AbstractConfig loadFile(File file);

    public abstract boolean isSet(String path);

    public abstract AbstractConfig saveToFile(File file);

    @Override
    public abstract AbstractConfig set(String path, Object value);

    public abstract AbstractConfig loadDefaults();

    public abstract AbstractConfig save();
}
