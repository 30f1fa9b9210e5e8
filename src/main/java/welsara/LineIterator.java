/*
 * Adapts a LineReader into a String iterator that reads one line ahead. hasNext fetches and
 * buffers the next line, and next hands it over and clears the buffer. done records the end of
 * input so the reader is not asked again, and an IOException is rethrown as UncheckedIOException.
 */
package welsara;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class LineIterator implements Iterator<String> {

    private final LineReader source;
    private String nextLine;
    private boolean done;

    LineIterator(LineReader source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        if (nextLine == null && !done) {
            try {
                nextLine = LineReader.readerOf(source).readLine();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (nextLine == null) {
                done = true;
            }
        }
        return nextLine != null;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String line = nextLine;
        // Clearing the buffer makes the following hasNext read a fresh line instead of returning
        // this one again.
        nextLine = null;
        return line;
    }
}
