/*
 * A ZipEncoding backed by one Charset. The utf8 flag is only stored and returned, and the encode
 * and decode methods ignore it.
 */
package welsara;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

final class ZipEncodingImpl implements ZipEncoding {

    private final Charset charset;
    private final boolean utf8;

    ZipEncodingImpl(Charset charset, boolean utf8) {
        this.charset = charset;
        this.utf8 = utf8;
    }

    public Charset getCharset() {
        return charset;
    }

    public boolean isUtf8() {
        return utf8;
    }

    @Override
    public boolean canEncode(String name) {
        // A fresh encoder is created on each call, because CharsetEncoder instances keep state and
        // are not meant to be shared.
        return charset.newEncoder().canEncode(name);
    }

    @Override
    public ByteBuffer encode(String name) {
        // Charset.encode replaces unmappable characters instead of throwing, so call canEncode
        // first when the exact bytes matter.
        return charset.encode(name);
    }

    @Override
    public String decode(byte[] data) {
        return new String(data, charset);
    }
}
