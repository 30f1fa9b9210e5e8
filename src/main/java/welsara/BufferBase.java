/*
 * Abstract base that holds a ShortField header, fixed by the constructor.
 */
package welsara;

abstract class BufferBase {
    protected final ShortField header;

    protected BufferBase(ShortField header) {
        this.header = header;
    }
}
