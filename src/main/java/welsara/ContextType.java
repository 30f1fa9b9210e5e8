/*
 * Fixed set of context constants with static helpers; all and allValues both return values(), a
 * fresh array each call.
 */
package welsara;

public enum ContextType {
    BAN,
    MUTE,
    WARNING,
    KICK,
    DEFAULT,
    PRIMARY,
    SECONDARY,
    TERTIARY,
    UNSUPPORTED,
    ACTIVE,
    HISTORY,
    ALPHA,
    BETA,
    GAMMA,
    DELTA;

    public static ContextType[] all() {
        return values();
    }

    public static ContextType[] allValues() {
        return values();
    }

    /**
     * Constant results: isEnabled always gives true and isDisabled always gives false.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isDisabled() {
        return false;
    }
}
