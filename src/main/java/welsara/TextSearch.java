/*
 * Passes a substring check, with its case flag, mask and marker, unchanged to
 * StringUtils.contains.
 */
package welsara;

final class TextSearch {
    private TextSearch() {
    }

    static boolean contains(CharSequence text, CharSequence needle, boolean ignoreCase, int mask, Object marker) {
        return StringUtils.contains(text, needle, ignoreCase, mask, marker);
    }
}
