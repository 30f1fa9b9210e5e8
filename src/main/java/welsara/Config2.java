package welsara;

import java.util.logging.Level;

// The settings service; it also carries the plug-in's logging and error reporting.
public class Config2 extends AbstractService implements ErrorHandler {
    private volatile byte code;

    public Config2(Plugin2 plugin) {
        super(plugin);
    }

    private AbstractConfig file() {
        return plugin.getService(AbstractConfig.class);
    }

    public Config3 getConfig() {
        return new Config3(file(), "");
    }

    public Settings getSettings() {
        return new Settings(getConfig());
    }

    /** The address that a chat packet's sender is checked by for mutes. */
    public String readAddress(CommandSender2 sender, com.comphenix.protocol.events.PacketEvent event) {
        return sender.getAddress();
    }

    /** A value of the settings file, looked up when a message needs it; none for no key. */
    public Object load(String key) {
        ConfigSection2 file = file();
        return file == null || key == null ? null : file.get(key);
    }

    /** The most players online at once on the proxy, kept in the settings file. */
    public int getPeak() {
        ConfigSection2 file = file();
        return file == null ? 0 : file.getInt("peak", 0);
    }

    public void setPeak(int peak) {
        AbstractConfig file = file();
        if (file != null && peak != getPeak()) {
            file.set("peak", peak).save();
        }
    }

    /** The Vault hooks, switched off when Vault answers with a method it does not have. */
    public MessageSink getVaultHook() {
        return plugin.getService(MessageSink.class);
    }

    /** The entry that the store-entry task records (section "entry"). */
    public Config3 getEntry() {
        return new Config3(file(), "entry");
    }

    public static void log(Config2 config, String message, int level, int mask, Object marker) {
        config.logAt((byte) ((mask & 1) != 0 ? 0 : level), message);
    }

    public static void logError(Config2 config, Exception error, int level, int mask, Object marker) {
        config.handleException(error, (mask & 1) != 0 ? 0 : level);
    }

    private static Level levelOf(byte level) {
        return level >= 100 ? Level.FINE : Level.INFO;
    }

    @Override
    public void log(Object message) {
        plugin.getLogger().info(String.valueOf(message));
    }

    /** Level 0 is always logged; the detail levels (the traces of the login and mute checks) only with debug: true. */
    @Override
    public boolean isLogging(byte level) {
        return level == 0 || getConfig().isDebugEnabled() && plugin.getLogger().isLoggable(levelOf(level));
    }

    public boolean isVerbose() {
        return plugin.getLogger().isLoggable(Level.FINE);
    }

    public void logAt(byte level, String message) {
        plugin.getLogger().log(levelOf(level), message);
    }

    public void handleException(Exception error, int level) {
        report(error, level);
    }

    public void handleError(byte level, NoSuchMethodError error) {
        plugin.getLogger().log(Level.WARNING, String.valueOf(error), error);
    }

    public void report(Throwable error) {
        report(error, 0);
    }

    /** Reports an internal error; the code says how the running command ended (AbstractCommand). */
    public void report(byte level, Throwable error) {
        report(error, level);
    }

    public void setCode(byte code) {
        this.code = code;
    }

    @Override
    public void report(Throwable error, int level) {
        plugin.getLogger().log(Level.SEVERE, String.valueOf(error), error);
    }
}
