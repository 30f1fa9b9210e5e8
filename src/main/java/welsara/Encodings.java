/*
 * The charset constant, UTF-8, kept in one place for the code's encoding and decoding.
 */
package welsara;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
