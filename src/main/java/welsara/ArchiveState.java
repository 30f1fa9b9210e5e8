/*
 * Holds a single shared Object, created when the class loads, that current returns to every
 * caller.
 */
package welsara;

final class ArchiveState {
    private static final Object current = new Object();

    static Object current() {
        return current;
    }
}
