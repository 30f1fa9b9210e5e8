/*
 * Walks a fixed Object array in order through the Iterator interface, with index counting the
 * elements already returned. Each method first reads Preconditions.decoderTable() and the static
 * disabled flag. When the table is null or disabled is set, hasNext reports true, next returns
 * null and remove does nothing. Otherwise next reads items[index] and advances index, and hasNext
 * compares index against the array length.
 */
package welsara;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class ArrayIterator
implements Iterator,
StatementMarker {
    private int index;
    private final Object[] items;
    private static String[] messages;
    protected static int mode;
    protected static boolean disabled;

    @Override
    public boolean hasNext() {
        StringDecoder[] decoderTable = Preconditions.decoderTable();
        boolean halted = disabled;
        if (decoderTable == null || halted) {
            return true;
        }
        int step = mode;
        // index stays within 0..items.length; with three items hasNext is true at 0, 1 and 2 and
        // false at 3.
        if (this.index < this.items.length) {
            return true;
        }
        if (step == 1 || step == 2) {
            // states 1 and 2 of the jump table never leave this loop
            for (;;) {
            }
        }
        return false;
    }

    public ArrayIterator(Object[] items) {
        StringDecoder[] decoderTable = Preconditions.decoderTable();
        // messages[0] is the message given for a null array.
        Preconditions.checkNotNull(items, messages[0]);
        // The array is stored as given, so later writes to it show up during iteration.
        this.items = items;
        if (decoderTable == null) {
            StringDecoder.setTable(StringDecoder.getTable());
        }
    }

    private static final void initMessages() {
        boolean halted = disabled;
        if (halted) return;
        ArrayIterator.messages = new String[]{StringDecoder.decode("", -406096746), StringDecoder.decode("", -736265821)};
    }

    @Override
    public Object next() {
        StringDecoder[] decoderTable = Preconditions.decoderTable();
        boolean halted = disabled;
        if (decoderTable == null || halted) {
            return null;
        }
        int step = mode;
        try {
            Object[] array = this.items;
            int position = this.index;
            // index is advanced before the read, so the catch below must step it back.
            this.index = position + 1;
            Object element = array[position];
            return element;
        }
        catch (ArrayIndexOutOfBoundsException exception) {
            if (step >= 1 && step <= 4) {
                // states 1 to 4 of the jump table never leave this loop
                for (;;) {
                }
            }
            // Stepping back keeps index at items.length, so every further call past the end throws
            // again.
            this.index--;
            throw new NoSuchElementException(exception.getMessage());
        }
    }

    @Override
    public void remove() {
        StringDecoder[] decoderTable = Preconditions.decoderTable();
        boolean halted = disabled;
        if (decoderTable == null) return;
        if (halted) return;
        // remove is unsupported whenever the table is present and disabled is unset.
        throw new UnsupportedOperationException(messages[1]);
    }

    static {
        // messages stays null if disabled is already set when the class loads.
        ArrayIterator.initMessages();
    }
}
