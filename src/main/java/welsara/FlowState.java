/*
 * Two constant accessors: primary always returns 0, secondary always returns 1.
 */
package welsara;

final class FlowState {
    static int primary() {
        return 0;
    }

    static int secondary() {
        return 1;
    }
}
