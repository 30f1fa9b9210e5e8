/*
 * Holds the mutable prefix that Storage puts before each table name; changing it redirects later
 * queries.
 */
package welsara;

public final class TableNames {
    public static String prefix = "welsara_";

    private TableNames() {
    }
}
