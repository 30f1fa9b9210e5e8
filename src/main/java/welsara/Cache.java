/*
 * Static holder of one replaceable String array: get and getStrings return the same array that set
 * stores, and current returns a fixed constant.
 */
package welsara;

final class Cache {
    private static String[] strings = new String[0];
    private static final String marker = "";

    static String[] getStrings() {
        return strings;
    }

    static String[] get() {
        return strings;
    }

    static void set(String[] value) {
        strings = value;
    }

    static String current() {
        return marker;
    }
}
