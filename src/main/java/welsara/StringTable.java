/*
 * Keeps one static string array, empty until setTable. table and getStrings return the same
 * reference, and the constructor ignores its argument.
 */
package welsara;

final class StringTable {
    private static String[] table = new String[0];

    StringTable(Object marker) {
    }

    static String[] table() {
        return table;
    }

    static String[] getStrings() {
        return table;
    }

    static void setTable(String[] value) {
        table = value;
    }
}
