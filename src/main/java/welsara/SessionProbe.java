/*
 * current returns null on every call.
 */
package welsara;

final class SessionProbe {
    static String current() {
        return null;
    }
}
