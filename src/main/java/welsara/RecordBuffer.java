/*
 * Mutable record holder: a fixed 512-byte array plus uuid, header, hash, length and count fields.
 * Package code writes it through static setters that take the buffer as their first argument.
 * Readers use the public getters.
 */
package welsara;

public final class RecordBuffer {

    private UniqueId uuid;
    private int header;
    private int hash;
    private int length;
    private int count;
    /**
     * The array is never replaced and its capacity never changes; length tracks how much of it is
     * in use.
     */
    private final byte[] bytes = new byte[512];

    public UniqueId getUuid() {
        return uuid;
    }

    public int getCount() {
        return count;
    }

    /**
     * Reports the stored length, not the array's capacity of 512.
     */
    public int size() {
        return length;
    }

    public int valueAt(int index) {
        // Returns the signed byte widened to int, so 0xFF reads as -1; an index outside 0..511
        // throws ArrayIndexOutOfBoundsException.
        return bytes[index];
    }

    static void setUuid(RecordBuffer buffer, UniqueId uuid) {
        buffer.uuid = uuid;
    }

    static void setHeader(RecordBuffer buffer, int header) {
        buffer.header = header;
    }

    /**
     * Returns the value it stores, so the call can sit inside an expression.
     */
    static int setHash(RecordBuffer buffer, int hash) {
        buffer.hash = hash;
        return hash;
    }

    static void setLength(RecordBuffer buffer, int length) {
        buffer.length = length;
    }

    static int getLength(RecordBuffer buffer) {
        return buffer.length;
    }

    static void setCount(RecordBuffer buffer, int count) {
        buffer.count = count;
    }

    static void incrementCount(RecordBuffer buffer) {
        buffer.count++;
    }

    /**
     * Hands out the live array, so writes through it change the buffer directly.
     */
    static byte[] getBytes(RecordBuffer buffer) {
        return buffer.bytes;
    }
}
