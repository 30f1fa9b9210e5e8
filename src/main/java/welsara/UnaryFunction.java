/*
 * A one-argument function over untyped values.
 */
package welsara;

public interface UnaryFunction {
    Object apply(Object value);
}
