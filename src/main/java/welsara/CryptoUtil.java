/*
 * decrypt hands back the text it is given and never reads the key.
 */
package welsara;

public final class CryptoUtil {
    private CryptoUtil() {
    }

    public static String decrypt(String text, int key) {
        return text;
    }
}
