/*
 * File helpers plus a static int array that starts empty and can be swapped.
 */
package welsara;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

final class FileUtils {
    private static int[] cache = new int[0];

    private FileUtils() {
    }

    static int[] getCache() {
        return cache;
    }

    static void setCache(int[] value) {
        cache = value;
    }

    /**
     * Turns the checked IOException into UncheckedIOException, so it can be called where
     * IOException cannot be declared.
     */
    static File canonicalFile(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
