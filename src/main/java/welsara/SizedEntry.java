/*
 * Interface for an entry that reports its size as a long.
 */
package welsara;

public interface SizedEntry {

    long getSize();
}
