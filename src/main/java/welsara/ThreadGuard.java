/*
 * Returns fixed answers: isBlocked always returns false and isEnabled always returns true.
 */
package welsara;

final class ThreadGuard {
    static boolean isBlocked() {
        return false;
    }

    static boolean isEnabled() {
        return true;
    }
}
