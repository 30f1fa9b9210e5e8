/*
 * Contract for a callback that takes one value and returns a result.
 */
package welsara;

public interface Target2 {
    Object handle(Object value);
}
