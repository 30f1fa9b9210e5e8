/*
 * Holds one constant string that getKeys returns unchanged.
 */
package welsara;

final class KeyManager {
    private static final String keys = "";

    static String getKeys() {
        return keys;
    }
}
