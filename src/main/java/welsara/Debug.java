package welsara;

import java.util.logging.Logger;

/** Debug output to the plug-in's logger (level FINE). */
final class Debug {
    private Debug() {
    }

    static void trace(String message) {
        Plugin2 plugin = Plugin2.instance.get();
        Logger logger = plugin == null ? Logger.getLogger(Debug.class.getName()) : plugin.getLogger();
        logger.fine(message);
    }
}
