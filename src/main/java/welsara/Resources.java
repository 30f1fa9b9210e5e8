/*
 * Static entry point that forwards the closing of a resource to Closeables.
 */
package welsara;

import java.io.Closeable;

public final class Resources {
    private Resources() {
    }

    /**
     * The cause is the error already in flight, passed on together with the closeable.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }
}
