package welsara;

public interface Matcher {

    /** Returns {start, length} of the next delimiter at or after from, or null when there is none. */
    int[] find(CharSequence input, int from);
}
