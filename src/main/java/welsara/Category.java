/*
 * Seven ordered constants; allValues returns a fresh copy of values() on each call.
 */
package welsara;

public enum Category {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH;

    public static Category[] allValues() {
        return values();
    }
}
