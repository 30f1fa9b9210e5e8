/*
 * Forwards equality and null checks to Preconditions; checkParameter passes the parameter name as
 * the message for checkNotNull.
 */
package welsara;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Preconditions.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Preconditions.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Preconditions.checkNotNull(value, message);
    }

    public static void checkParameter(Object value, String name) {
        Preconditions.checkNotNull(value, name);
    }
}
