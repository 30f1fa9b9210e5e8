/*
 * An immutable two-value pair that prints as "(a, b)", with null shown as "null"; mapperOf and
 * sourceOf cast its parts, throwing ClassCastException when they hold other types.
 */
package welsara;

public final class Pair implements PairValue {
    private final Object first;
    private final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // A mapping sequence is the pair of its source and its mapping function.
    static UnaryFunction mapperOf(Pair pair) {
        return (UnaryFunction) pair.second;
    }

    static Iterable sourceOf(Pair pair) {
        return (Iterable) pair.first;
    }

    @Override
    public Object first() {
        return first;
    }

    @Override
    public Object second() {
        return second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
