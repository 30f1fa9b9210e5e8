/*
 * Compares two strings for equality, with case ignored when asked. Two nulls are equal, and a null
 * never equals a non-null string.
 */
package welsara;

final class TextMatcher {
    private TextMatcher() {
    }

    static boolean matches(String first, String second, boolean ignoreCase) {
        if (first == null || second == null) {
            return first == second;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }
}
