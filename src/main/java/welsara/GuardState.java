/*
 * Static holder of a StringCipher array that setGuard replaces and getGuard returns as is.
 */
package welsara;

final class GuardState {
    private static StringCipher[] guard;

    static StringCipher[] getGuard() {
        return guard;
    }

    static void setGuard(StringCipher[] value) {
        guard = value;
    }
}
