/*
 * Static holder for one int array, null until setCounters is called.
 */
package welsara;

final class CounterState {
    private static int[] counters;

    static int[] getCounters() {
        return counters;
    }

    static void setCounters(int[] value) {
        counters = value;
    }
}
