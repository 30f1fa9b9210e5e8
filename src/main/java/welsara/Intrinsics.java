/*
 * Static equality check that delegates unchanged to Preconditions.areEqual.
 */
package welsara;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Preconditions.areEqual(first, second);
    }
}
