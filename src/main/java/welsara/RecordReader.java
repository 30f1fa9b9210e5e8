/*
 * Decodes fixed-width fields from a byte array at a given offset.
 */
package welsara;

final class RecordReader {
    private RecordReader() {
    }

    /**
     * Reads big-endian, shifting each byte in from the right, so bytes 00 00 00 00 00 00 01 02
     * give 258. The & 0xFF keeps negative bytes from sign-extending into the upper bits. Needs
     * offset + 8 within the array.
     */
    static long readLong(byte[] data, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = value << 8 | (data[offset + i] & 0xFF);
        }
        return value;
    }

    static Timestamped readTimestamped(byte[] data, int offset) {
        // Reads three consecutive longs, 24 bytes in all, starting at offset.
        return new Timestamped(readLong(data, offset), readLong(data, offset + 8), readLong(data, offset + 16));
    }

    static boolean readFlag(byte[] data, int offset) {
        // Past the end of the array this returns false instead of throwing.
        return offset < data.length && data[offset] != 0;
    }
}
