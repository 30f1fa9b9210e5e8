/*
 * Returns the given byte unchanged; no conversion or widening takes place.
 */
package welsara;

final class UnsignedByte {
    static byte of(byte value) {
        return value;
    }
}
