package welsara;

public class Config {
    private static boolean legacy;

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
