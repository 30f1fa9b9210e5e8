/*
 * Static string helpers: a prefix test and a splitter that cuts at any of several delimiter
 * strings. The char-prefix form forwards to StringUtils.
 */
package welsara;

import java.util.ArrayList;
import java.util.List;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // regionMatches returns false rather than throwing when the prefix is longer than the
        // text; an empty prefix always matches.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean startsWith$default(CharSequence text, char prefix, boolean ignoreCase, int mask, Object marker) {
        return StringUtils.startsWith(text, prefix, ignoreCase, mask, marker);
    }

    // Splits at any of the delimiters; a limit of 0 means no limit.
    public static List split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        // Bit 2 of mask resets ignoreCase to false and bit 4 resets limit to 0, the no-limit
        // value.
        boolean ignore = (mask & 2) == 0 && ignoreCase;
        int max = (mask & 4) != 0 ? 0 : limit;
        String source = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        // Splitting stops once max - 1 parts exist, so the last part keeps the rest. For example,
        // "a,b,c" with "," and limit 2 gives ["a", "b,c"].
        while (i < source.length() && (max == 0 || parts.size() < max - 1)) {
            String match = null;
            for (String delimiter : delimiters) {
                // Empty delimiters are skipped because a zero-length match would never advance i.
                // When several delimiters match at one place, the first in the array wins.
                if (!delimiter.isEmpty() && source.regionMatches(ignore, i, delimiter, 0, delimiter.length())) {
                    match = delimiter;
                    break;
                }
            }
            if (match == null) {
                i++;
            } else {
                parts.add(source.substring(start, i));
                i += match.length();
                start = i;
            }
        }
        // The remaining text is always added, so "a," gives ["a", ""] and empty text gives [""].
        parts.add(source.substring(start));
        return parts;
    }
}
