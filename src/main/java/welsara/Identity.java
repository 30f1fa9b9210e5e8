package welsara;

/** The identity of an object: its identity hash code in hex, as Object.toString shows it after the class name. */
final class Identity {
    private Identity() {
    }

    static String resolve(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
