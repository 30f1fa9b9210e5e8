/*
 * Static null checks that hand each value, with its message where one is given, to
 * Preconditions.checkNotNull; throwNpe always throws NullPointerException.
 */
package welsara;

public final class NullChecks {
    private NullChecks() {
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

    public static void throwNpe() {
        throw new NullPointerException();
    }
}
