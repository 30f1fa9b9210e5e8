/*
 * One static accessor, current, which always returns the constant 1.
 */
package welsara;

final class FlowSwitch {
    static int current() {
        return 1;
    }
}
