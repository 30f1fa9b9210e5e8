/*
 * Read side of a lazily computed value: the value and whether it exists yet.
 */
package welsara;

public interface LazyRef {
    Object getValue();

    boolean isInitialized();
}
