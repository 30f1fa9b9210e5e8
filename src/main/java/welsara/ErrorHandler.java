package welsara;

// The logging side of the settings service (Config2), as the error paths see it.
public interface ErrorHandler {
    static void report$default(ErrorHandler handler, Throwable error, int level, int mask, Object marker) {
        handler.report(error, (mask & 1) != 0 ? 0 : level);
    }

    void report(Throwable error, int level);

    void log(Object message);

    boolean isLogging(byte level);

    default boolean isEnabled(byte level) {
        return isLogging(level);
    }

    default boolean isLoggable(byte level) {
        return isLogging(level);
    }
}
