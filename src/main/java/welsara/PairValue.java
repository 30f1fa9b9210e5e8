/*
 * Read access to the two parts of a pair: first and second.
 */
package welsara;

public interface PairValue {
    Object first();

    Object second();
}
