package welsara;

/** Guard values of the clear-chat and chat-lock commands: both non-null, which lets the commands go on. */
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
