/*
 * Empty interface that only marks the types implementing it.
 */
package welsara;

public interface Copyable {
}
