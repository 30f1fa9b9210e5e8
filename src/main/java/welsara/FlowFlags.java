/*
 * Keeps a static string array that each setStrings call replaces outright.
 */
package welsara;

final class FlowFlags {
    private static String[] strings;

    static void setStrings(String[] value) {
        strings = value;
    }
}
