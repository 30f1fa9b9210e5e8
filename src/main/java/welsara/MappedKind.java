/*
 * Enum of four constants; allValues returns a fresh array of them on each call.
 */
package welsara;

public enum MappedKind {
    FIRST,
    SECOND,
    THIRD,
    FOURTH;

    public static MappedKind[] allValues() {
        return values();
    }
}
