/*
 * Four fixed entry types, declared in the order FIRST to FOURTH.
 */
package welsara;

public enum EntryType {
    FIRST,
    SECOND,
    THIRD,
    FOURTH;
}
