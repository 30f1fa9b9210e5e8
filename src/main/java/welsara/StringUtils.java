/*
 * CharSequence helpers with optional case-insensitive matching. In the methods taking mask, bit 2
 * turns ignoreCase off, so a caller that sets the bit always gets a case-sensitive match.
 * contains, containsText, containsChar and the startsWith forms share the private regionMatches,
 * indexOf and sameChar helpers. getCodes, getData and table return one shared empty array, and
 * codes and flags return one shared Object.
 */
package welsara;

import java.util.List;

public final class StringUtils {
    /**
     * The same zero-length array is returned by getCodes, getData and table.
     */
    private static final int[] CODES = new int[0];
    private static final Object FLAGS = new Object();

    private StringUtils() {
    }

    public static int[] getCodes() {
        return CODES;
    }

    public static int[] getData() {
        return CODES;
    }

    public static int[] table() {
        return CODES;
    }

    public static Object codes() {
        return FLAGS;
    }

    public static Object flags() {
        return FLAGS;
    }

    private static boolean regionMatches(CharSequence text, int offset, CharSequence other, boolean ignoreCase) {
        // Both sides are turned into Strings; the result is false when the region would run past
        // the end of the text.
        return text.toString().regionMatches(ignoreCase, offset, other.toString(), 0, other.length());
    }

    private static int indexOf(CharSequence text, CharSequence needle, boolean ignoreCase) {
        // Tries each start at which the needle still fits. An empty needle is found at 0, and a
        // needle longer than the text gives -1.
        for (int i = 0; i + needle.length() <= text.length(); i++) {
            if (regionMatches(text, i, needle, ignoreCase)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean sameChar(char first, char second, boolean ignoreCase) {
        // With ignoreCase, characters are compared after lowercasing, so 'A' and 'a' match.
        return first == second || ignoreCase && Character.toLowerCase(first) == Character.toLowerCase(second);
    }

    public static boolean contains(CharSequence text, CharSequence needle, boolean ignoreCase, int mask, Object marker) {
        // For example, mask 2 with ignoreCase true searches case-sensitively.
        return indexOf(text, needle, (mask & 2) == 0 && ignoreCase) >= 0;
    }

    public static boolean containsText(CharSequence text, CharSequence needle, boolean ignoreCase, int mask, Object marker) {
        return contains(text, needle, ignoreCase, mask, marker);
    }

    public static boolean contains(CharSequence text, char needle, boolean ignoreCase, int mask, Object marker) {
        return containsChar(text, needle, ignoreCase, mask, marker);
    }

    /**
     * Scans every character; empty text returns false.
     */
    public static boolean containsChar(CharSequence text, char needle, boolean ignoreCase, int mask, Object marker) {
        boolean ignore = (mask & 2) == 0 && ignoreCase;
        for (int i = 0; i < text.length(); i++) {
            if (sameChar(text.charAt(i), needle, ignore)) {
                return true;
            }
        }
        return false;
    }

    public static boolean startsWith(CharSequence text, CharSequence prefix, boolean ignoreCase, int mask, Object marker) {
        // The length check fails fast for a prefix longer than the text; an empty prefix always
        // matches.
        return prefix.length() <= text.length() && regionMatches(text, 0, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean startsWith(CharSequence text, char prefix, boolean ignoreCase, int mask, Object marker) {
        // Empty text returns false instead of reaching charAt(0).
        return text.length() > 0 && sameChar(text.charAt(0), prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        // null equals only null.
        if (first == null || second == null) {
            return first == second;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    public static Character getOrNull(CharSequence text, int index) {
        // An index outside the text gives null instead of an exception.
        return index >= 0 && index < text.length() ? text.charAt(index) : null;
    }

    public static boolean isBlank(CharSequence text) {
        // True for empty text and for text made only of whitespace.
        return text.toString().isBlank();
    }

    public static Double parseDouble(String value) {
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Malformed or out-of-range input gives null; for example, "2147483648" exceeds int and
     * returns null.
     */
    public static Integer parseInteger(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String applyPrefix(CharSequence prefix, Object value) {
        // String concatenation writes a null prefix or null value as "null".
        return String.valueOf(prefix) + value;
    }

    public static List split(CharSequence text, char[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        // Each char becomes a one-character delimiter string. The same mask is then passed on, so
        // bits 2 and 4 act as in StringUtil.split$default.
        String[] separators = new String[delimiters.length];
        for (int i = 0; i < delimiters.length; i++) {
            separators[i] = String.valueOf(delimiters[i]);
        }
        return StringUtil.split$default(text, separators, ignoreCase, limit, mask, marker);
    }
}
