/*
 * Converts between a long and up to eight little-endian bytes in a caller's array, byte i carrying
 * bits 8*i to 8*i+7; readLong rejects counts above eight, but writeLong has no such check.
 */
package welsara;

final class ByteArrayUtil {
    private static final void checkByteCount(int count) {
        if(count > 8) {
            throw new IllegalArgumentException("Can\'t read more than eight bytes into a long value");
        }
    }

    public static final long readLong(byte[] bytes, int offset, int count) {
        checkByteCount(count);
        int guard = FlowGuard.current();
        long value = 0L;
        int index = 0;

        while(index < count) {
            byte current = bytes[offset + index];
            // Masking with 255 stops sign extension, so bytes 0x34, 0x12 give 0x34 | 0x1200 =
            // 0x1234.
            long shifted = (long)(255 & current) << 8 * index;
            value |= shifted;
            ++index;

            // A FlowGuard value of 0 ends the read after one byte.
            if(guard == 0) {
                break;
            }
        }
        return value;
    }

    public static final void writeLong(byte[] bytes, long value, int offset, int count) {
        long remaining = value;
        int index = 0;

        while(index < count) {
            long lowByte = remaining & 255L;
            byte current = (byte)((int)lowByte);
            bytes[offset + index] = current;
            remaining >>= 8;
            ++index;
        }
    }
}
