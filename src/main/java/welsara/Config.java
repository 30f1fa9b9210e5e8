package welsara;

/**
 * The static flow gates, and the owner that the database tasks take (LookupTask, CloseTask, DatabaseImportTask,
 * ConnectionTestTask, DatabaseTimeZoneTask): its session and the names of the imports under way.
 */
public class Config {
    private static boolean legacy;
    final java.util.Set<String> pending = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The session that the running task keeps in the database's per-thread slot. */
    public Storage getStorage() {
        return ConfigProvider.current().get();
    }

    public void addPending(String name) {
        pending.add(name);
    }

    /** After an import: the work of this thread's session is committed. */
    public static void flush(ConfigProvider database, CommandSender2 sender) {
        Storage session = ConfigProvider.current().get();
        if (session != null) {
            session.flush();
        }
    }

    public static boolean isLoaded() {
        return false;
    }

    public static boolean isConfigured() {
        return true;
    }

    public static boolean isActive() {
        return true;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isSuspended() {
        return false;
    }

    public static boolean isHalted() {
        return false;
    }

    public static boolean isBypassed() {
        return false;
    }

    public static boolean isSkipped() {
        return false;
    }

    public static boolean isClosing() {
        return false;
    }

    public static boolean isFlagged() {
        return false;
    }

    public static boolean isDisabled() {
        return false;
    }

    public static boolean isReady() {
        return false;
    }

    public static boolean isLegacy() {
        return legacy;
    }

    public static void setLegacy(boolean value) {
        legacy = value;
    }
}
