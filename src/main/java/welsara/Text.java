/*
 * Wraps a String as a CharSequence. The length, charAt, subSequence and toString methods all
 * delegate to the held string, so the wrapper adds no behavior of its own.
 */
package welsara;

/** A piece of message text. */
final class Text implements CharSequence {
    private final String value;

    Text(String value) {
        this.value = value;
    }

    @Override
    public int length() {
        return value.length();
    }

    @Override
    public char charAt(int index) {
        return value.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return value.subSequence(start, end);
    }

    @Override
    public String toString() {
        return value;
    }
}
