/*
 * isEnabled returns true on every call.
 */
package welsara;

final class RuntimeFlags {
    static boolean isEnabled() {
        return true;
    }
}
