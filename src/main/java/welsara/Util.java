/*
 * Two static forwarders to StringUtils. One checks a text for a single char and the other compares
 * two strings, each with a case flag.
 */
package welsara;

final class Util {
    private Util() {
    }

    static boolean containsChar(CharSequence text, char needle, boolean ignoreCase, int mask, Object marker) {
        return StringUtils.containsChar(text, needle, ignoreCase, mask, marker);
    }

    static boolean equalsText(String first, String second, boolean ignoreCase) {
        return StringUtils.equals(first, second, ignoreCase);
    }
}
