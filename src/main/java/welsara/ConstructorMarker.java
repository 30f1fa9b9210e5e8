/*
 * Final class with only a private constructor, so no instance can be made outside it.
 */
package welsara;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
