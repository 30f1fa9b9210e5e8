/*
 * Two kinds, FIRST and SECOND; all() returns a fresh array of them.
 */
package welsara;

public enum EntryKind {
    FIRST,
    SECOND;

    public static EntryKind[] all() {
        return values();
    }
}
