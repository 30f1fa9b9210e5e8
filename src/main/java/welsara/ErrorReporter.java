/*
 * Builds or throws exceptions only when two gates pass: StringHelper.getStrings() is non-null and
 * the static disabled flag is false. When either gate fails, the helpers return null instead. The
 * class also holds a static int array through setData and getData.
 */
package welsara;

final class ErrorReporter {
    private static int[] data;
    protected static boolean disabled;

    static {
        // data is read through getData, and a fresh two-element array is stored only if a value is
        // already present.
        int[] data = getData();
        if (data != null) {
            setData(new int[2]);
        }
    }

    /**
     * Returns the exception rather than throwing it, with the enum's toString as the message, so
     * the caller must throw it; a null result means a gate failed.
     */
    public static final UnsupportedOperationException unsupportedOp(Enum e) {
        boolean disabled = ErrorReporter.disabled;
        if (StringHelper.getStrings() == null) {
            return null;
        }
        if (disabled || disabled) {
            return null;
        }
        return new UnsupportedOperationException(e.toString());
    }

    /**
     * Throws FailureException once both gates pass, so the declared Void result is only ever null.
     */
    public static final Void fail() {
        boolean disabled = ErrorReporter.disabled;
        if (StringHelper.getStrings() == null) {
            return null;
        }
        if (disabled || disabled) {
            return null;
        }
        throw new FailureException();
    }

    public static void setData(int[] value) {
        data = value;
    }

    public static int[] getData() {
        return data;
    }

    public static void report() {
    }

    public static void unreachable() {
    }
}
