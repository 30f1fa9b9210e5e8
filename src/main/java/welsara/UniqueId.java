/*
 * A value type wrapping an int. Instances created through of() are equal when their ints match,
 * hash to the int itself, and print as its decimal form.
 */
package welsara;

public final class UniqueId {

    private final int value;

    private UniqueId(int value) {
        this.value = value;
    }

    public static UniqueId of(int value) {
        return new UniqueId(value);
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof check also rejects null, so equals(null) returns false.
        return obj instanceof UniqueId && ((UniqueId) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
