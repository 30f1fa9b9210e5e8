package welsara;

/** Guard holders of the clear-chat and chat-lock commands (guards-and-strings 1.2: both non-null). */
final class NameSetListener {
    private static final Object VALUE = new Object();

    private NameSetListener() {
    }

    static String getKey() {
        return "";
    }

    static Object getValue() {
        return VALUE;
    }
}
