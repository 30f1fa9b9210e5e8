/*
 * Reads little-endian values of 4, 2 and 8 bytes from an array at an offset through
 * LittleEndian.read, narrowing to int for the two smaller sizes.
 */
package welsara;

public final class ByteReader {

    private ByteReader() {
    }

    public static int readInt(byte[] bytes, int offset) {
        return (int) LittleEndian.read(bytes, offset, 4);
    }

    public static int readShort(byte[] bytes, int offset) {
        return (int) LittleEndian.read(bytes, offset, 2);
    }

    public static long readLong(byte[] bytes, int offset) {
        return LittleEndian.read(bytes, offset, 8);
    }
}
