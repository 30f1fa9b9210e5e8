/*
 * Splits a span of the input into pieces around the matches the Matcher finds, one piece per next
 * call. The matcher reports each match as a start index and a length. The iterator keeps its own
 * position and stops after returning the final piece, which runs up to the end bound.
 */
package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class SplitIterator implements Iterator<CharSequence> {

    private final CharSequence input;
    private final int end;
    private final Matcher matcher;
    private int position;
    private boolean finished;

    SplitIterator(SplitIterable iterable) {
        this.input = SplitIterable.getInput(iterable);
        this.matcher = SplitIterable.getMatcher(iterable);
        int limit = SplitIterable.getEnd(iterable);
        // A negative or over-long end means the whole input; for an input of length 5, an end of
        // -1 or 9 both become 5.
        this.end = limit < 0 || limit > input.length() ? input.length() : limit;
        // The start is clamped into 0..end, so a start of 8 with end 5 yields a single empty
        // piece.
        this.position = Math.max(0, Math.min(SplitIterable.getStart(iterable), end));
    }

    @Override
    public boolean hasNext() {
        // Stays true until the final piece has been returned, so even an empty span yields one
        // empty piece.
        return !finished;
    }

    @Override
    public CharSequence next() {
        if (finished) {
            throw new NoSuchElementException();
        }
        // Once position reaches end, the matcher is not searched again.
        int[] match = position < end ? matcher.find(input, position) : null;
        // An empty match at the current position is retried one character later. Without this, the
        // iterator would return empty pieces at the same spot forever.
        if (match != null && match[1] == 0 && match[0] == position) {
            match = position + 1 < end ? matcher.find(input, position + 1) : null;
        }
        // A match starting at or past end counts as no match, and the rest of the span becomes the
        // last piece.
        if (match == null || match[0] >= end) {
            finished = true;
            return input.subSequence(position, end);
        }
        CharSequence piece = input.subSequence(position, match[0]);
        // Skips past the separator. For input "a,b" with "," found at 1 with length 1, the first
        // piece is "a" and position becomes 2; the next call finds nothing and returns "b". Input
        // "a," ends with an empty last piece.
        position = match[0] + match[1];
        // A match running beyond end leaves position at end, so the last piece is empty.
        if (position > end) {
            position = end;
        }
        return piece;
    }
}
