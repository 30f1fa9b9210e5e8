/*
 * getDecoders returns null rather than an array.
 */
package welsara;

final class DecoderRegistry {
    static StringDecoder[] getDecoders() {
        return null;
    }
}
