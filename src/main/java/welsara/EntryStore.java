/*
 * Empty interface that only marks store types.
 */
package welsara;

public interface EntryStore {
}
