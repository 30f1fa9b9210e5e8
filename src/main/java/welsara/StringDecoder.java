/*
 * Both decode and a return the text unchanged, ignoring the key, and check always returns false.
 * The static ints table, counter and mark start at zero and are plain get/set slots shared across
 * callers.
 */
package welsara;

public final class StringDecoder {
    /**
     * None of the three ints is read by decode, a or check.
     */
    private static int table;
    private static int counter;
    private static int mark;

    private StringDecoder() {
    }

    public static String decode(String text, int key) {
        return text;
    }

    public static String a(String text, int key) {
        return text;
    }

    public static boolean check() {
        return false;
    }

    public static int getTable() {
        return table;
    }

    public static void setTable(int value) {
        table = value;
    }

    public static int getCounter() {
        return counter;
    }

    public static void setCounter(int value) {
        counter = value;
    }

    public static int currentMark() {
        return mark;
    }

    public static void mark(int value) {
        mark = value;
    }
}
