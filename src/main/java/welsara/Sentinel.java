/*
 * Keeps the most recently passed Sentinel array in a static field; each call to check overwrites
 * it.
 */
package welsara;

final class Sentinel {
    private static Sentinel[] current;

    static void check(Sentinel[] value) {
        current = value;
    }
}
