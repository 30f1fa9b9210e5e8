/*
 * Converts entry names between String and bytes, and reports whether a name can be encoded.
 */
package welsara;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ZipEncoding {

    boolean canEncode(String name);

    ByteBuffer encode(String name) throws IOException;

    String decode(byte[] data) throws IOException;
}
