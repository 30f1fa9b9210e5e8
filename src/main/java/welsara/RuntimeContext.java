/*
 * Holds one Object created at class load; current returns that same instance on every call.
 */
package welsara;

final class RuntimeContext {
    private static final Object current = new Object();

    static Object current() {
        return current;
    }
}
