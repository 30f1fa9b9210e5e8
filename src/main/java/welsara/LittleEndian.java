/*
 * Reads and writes unsigned little-endian integers of length bytes at an offset in a byte array,
 * with the lowest byte first.
 */
package welsara;

public final class LittleEndian {

    private LittleEndian() {
    }

    public static long read(byte[] bytes, int offset, int length) {
        long value = 0L;
        for (int i = 0; i < length; i++) {
            // Masking with 0xff stops sign extension, so bytes {0x34, 0x12} read as 0x1234.
            value |= (bytes[offset + i] & 0xffL) << (8 * i);
        }
        return value;
    }

    public static void write(byte[] bytes, long value, int offset, int length) {
        for (int i = 0; i < length; i++) {
            bytes[offset + i] = (byte) (value & 0xff);
            // Only the low length bytes are stored, and any higher bits are dropped.
            value >>= 8;
        }
    }
}
