/*
 * Forwards contains$default to StringUtils.contains with the same mask and marker.
 */
package welsara;

final class StringsKt {
    private StringsKt() {
    }

    static boolean contains$default(CharSequence text, CharSequence needle, boolean ignoreCase, int mask, Object marker) {
        return StringUtils.contains(text, needle, ignoreCase, mask, marker);
    }
}
