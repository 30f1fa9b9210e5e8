/*
 * Final class with only a private constructor, so it cannot be instantiated from outside.
 */
package welsara;

public final class SyntheticMarker {
    private SyntheticMarker() {
    }
}
