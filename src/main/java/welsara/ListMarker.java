/*
 * Empty interface that declares no methods; implementing it adds nothing.
 */
package welsara;

public interface ListMarker {
}
