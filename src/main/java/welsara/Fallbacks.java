package welsara;

/** Result sets handed back where a query could not run: empty, read-only. */
public final class Fallbacks {
    private Fallbacks() {
    }

    public static ReadOnlyResultSet newResultSet() {
        return new ReadOnlyResultSet();
    }

    public static ReadOnlyResultSet emptyResultSet() {
        return newResultSet();
    }

    public static ReadOnlyResultSet getFallbackResult() {
        return newResultSet();
    }
}
