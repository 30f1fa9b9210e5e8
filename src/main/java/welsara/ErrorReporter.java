package welsara;

final class ErrorReporter {
    private static int[] data;
    protected static boolean disabled;

    static {
        int[] data2 = getData();
        if (data2 != null) {
            setData(new int[2]);
        }
    }

    public static final UnsupportedOperationException unsupportedOp(Enum e) {
        boolean disabled2 = disabled;
        if (StringHelper.getStrings() == null) {
            return null;
        }
        if (disabled2 || disabled2) {
            return null;
        }
        return new UnsupportedOperationException(e.toString());
    }

    public static final Void fail() {
        boolean disabled2 = disabled;
        if (StringHelper.getStrings() == null) {
            return null;
        }
        if (disabled2 || disabled2) {
            return null;
        }
        throw new FailureException();
    }

    public static void setData(int[] iArr) {
        data = iArr;
    }

    public static int[] getData() {
        return data;
    }

    public static void report() {
    }

    public static void unreachable() {
    }
}
