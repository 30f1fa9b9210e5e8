/*
 * Marker interface that declares no methods.
 */
package welsara;

public interface CollectionLike {
}
