/*
 * decode and decrypt return the text unchanged and ignore the key; shouldReset always returns
 * false.
 */
package welsara;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String text, int key) {
        return text;
    }

    public static String decrypt(String text, int key) {
        return text;
    }

    public static boolean shouldReset() {
        return false;
    }
}
