/*
 * Static accessors: current always returns 1; keys returns one shared empty array.
 */
package welsara;

final class FlowGuard {
    private static final int[] keys = new int[0];

    static int current() {
        return 1;
    }

    static int[] keys() {
        return keys;
    }
}
