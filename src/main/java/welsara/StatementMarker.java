/*
 * Interface with no members; implementing it adds no methods.
 */
package welsara;

public interface StatementMarker {
}
