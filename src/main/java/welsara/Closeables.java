package welsara;

import java.io.Closeable;
import java.io.IOException;

public final class Closeables {
    private Closeables() {
    }

    public static StringCodec[] guard() {
        return null;
    }

    // Closes the resource; a failure while closing is added to the error that ended the block, if any.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            if (cause == null) {
                throw new java.io.UncheckedIOException(e);
            }
            cause.addSuppressed(e);
        }
    }

    public static void close(Closeable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }
}
