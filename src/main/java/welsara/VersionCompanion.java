/*
 * Lazily creates one Version(1, 0) and caches it in a static field. Later empty() calls, from any
 * companion instance, return that cached object.
 */
package welsara;

public final class VersionCompanion {

    private static Version empty;

    public VersionCompanion(Object marker) {
    }

    public Version empty() {
        if (empty == null) {
            empty = new Version(1, 0);
        }
        return empty;
    }
}
