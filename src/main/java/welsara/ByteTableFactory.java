/*
 * Creates a new zero-filled byte array of the given size; a negative size throws
 * NegativeArraySizeException.
 */
package welsara;

final class ByteTableFactory {
    static byte[] create(int size) {
        return new byte[size];
    }
}
