/*
 * Holds a fixed, empty pattern array that getPatterns returns to every caller.
 */
package welsara;

final class ChatFilter {
    private static final String[] patterns = new String[0];

    private ChatFilter() {
    }

    static String[] getPatterns() {
        return patterns;
    }
}
