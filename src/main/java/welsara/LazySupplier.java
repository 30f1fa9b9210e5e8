/*
 * Adds get as a default method that simply returns getValue.
 */
package welsara;

public interface LazySupplier extends LazyRef {
    default Object get() {
        return getValue();
    }
}
