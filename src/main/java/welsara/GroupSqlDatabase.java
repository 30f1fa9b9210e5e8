/*
 * Non-instantiable holder of a volatile static flag that starts true, read through isActive.
 */
package welsara;

public final class GroupSqlDatabase {
    private static volatile boolean active = true;

    private GroupSqlDatabase() {
    }

    public static boolean isActive() {
        return active;
    }
}
