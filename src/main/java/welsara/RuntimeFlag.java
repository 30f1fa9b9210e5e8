/*
 * Static boolean switch that starts true and is changed only through set.
 */
package welsara;

final class RuntimeFlag {
    private static boolean flag = true;

    static boolean get() {
        return flag;
    }

    static void set(boolean value) {
        flag = value;
    }
}
