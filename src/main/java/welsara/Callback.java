/*
 * Single-method callback that maps one Object to another.
 */
package welsara;

public interface Callback {
    Object invoke(Object value);
}
