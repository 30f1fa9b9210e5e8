/*
 * Keeps five decoded strings in a private static array, filled once at class load unless disabled
 * is already set.
 */
package welsara;

final class StringTable3 {
    private static String[] strings;
    protected static boolean disabled;

    private StringTable3() {
    }

    private static final void initStrings() {
        if (disabled) return;
        StringTable3.strings = new String[]{StringDecoder.decode("", -2123152514), StringDecoder.decode("", -1758972775), StringDecoder.decode("", -1213185510), StringDecoder.decode("", -1094582898), StringDecoder.decode("", -422921928)};
    }

    /**
     * Ignores its marker argument and only delegates to the private constructor.
     */
    public StringTable3(SyntheticMarker syntheticMarker) {
        this();
    }

    static {
        StringTable3.initStrings();
    }
}
