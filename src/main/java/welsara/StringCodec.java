/*
 * decode returns the given text unchanged; the key is not read.
 */
package welsara;

public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String text, int key) {
        return text;
    }
}
