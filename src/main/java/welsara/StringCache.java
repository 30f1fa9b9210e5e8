/*
 * Holds one static string array, empty until setArray replaces it whole, and one fixed Object
 * returned by current().
 */
package welsara;

final class StringCache {
    private static String[] array = new String[0];
    private static final Object current = new Object();

    static String[] getArray() {
        return array;
    }

    static void setArray(String[] value) {
        array = value;
    }

    static Object current() {
        return current;
    }
}
