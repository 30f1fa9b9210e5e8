/*
 * Hands out one shared static object from codes; the constructor ignores its marker.
 */
package welsara;

final class Guard {
    private static final Object codes = new Object();

    Guard(Object marker) {
    }

    static Object codes() {
        return codes;
    }
}
