package welsara;

import java.util.Collection;

final class StringSearch {
    private StringSearch() {
    }

    // The first place at or after the offset where one of the strings occurs, with that string; searched from the end
    // when last is set.
    static PairValue findFirstOf(CharSequence text, Collection strings, int offset, boolean ignoreCase, boolean last) {
        String source = text.toString();
        int start = Math.max(offset, 0);
        int step = last ? -1 : 1;
        for (int i = last ? source.length() : start; last ? i >= start : i <= source.length(); i += step) {
            for (Object candidate : strings) {
                String value = (String) candidate;
                if (source.regionMatches(ignoreCase, i, value, 0, value.length())) {
                    return new Pair(i, value);
                }
            }
        }
        return null;
    }
}
