/*
 * Gives database tests a Plugin2 that answers only with the data folder passed in and a logger
 * named welsara-test; the platform type is 0 and listener calls do nothing.
 */
package welsara;

import java.io.File;
import java.util.logging.Logger;

/** A plug-in with only a data folder and a logger, for database tests. */
final class TestDatabasePlugin implements Plugin2 {
    private final File dataFolder;
    private final Logger logger = Logger.getLogger("welsara-test");

    TestDatabasePlugin(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    @Override
    public PluginServices services() {
        // Null, so code under test must not use services through this plug-in.
        return null;
    }

    @Override
    public byte getPlatformType() {
        return 0;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public void registerListeners(Listenable[] listeners) {
    }

    @Override
    public void unregisterListeners(Listenable[] listeners) {
    }
}
