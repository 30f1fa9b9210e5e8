/*
 * Function that takes two Object arguments and returns an Object.
 */
package welsara;

public interface BinaryFunction {
    Object apply(Object first, Object second);
}
