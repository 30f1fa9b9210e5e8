/*
 * Gives a fixed level of zero through one static method.
 */
package welsara;

final class Opcodes {
    static int level() {
        return 0;
    }
}
