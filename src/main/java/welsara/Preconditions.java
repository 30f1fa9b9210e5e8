/*
 * Static helpers for equality, long comparison, null checks, string joining and trimming a stack
 * trace. The only state is one shared decoder array. Several names share one behaviour: areEqual,
 * equal and checkEquals defer to Objects.equals. The message-taking null checks all throw a
 * NullPointerException carrying their string. concat, stringPlus and format all join with the +
 * operator.
 */
package welsara;

import java.util.Objects;

public final class Preconditions {
    /**
     * A zero-length array created once; getDecoders and decoderTable both hand out this same
     * instance.
     */
    private static final StringDecoder[] DECODERS = new StringDecoder[0];

    private Preconditions() {
    }

    public static boolean areEqual(Object first, Object second) {
        // True when both are null or when first.equals(second) holds; a null first never throws.
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean checkEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int compare(long first, long second) {
        // Returns negative, zero or positive without subtracting, so Long.MIN_VALUE against 1
        // cannot overflow to the wrong sign.
        return Long.compare(first, second);
    }

    public static void check(Object value) {
        checkNotNull(value);
    }

    /**
     * Throws a NullPointerException with no message; check delegates here.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * The string becomes the exception's detail text, so the expression and parameter variants
     * below surface their name in the error.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkNotNull(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNull(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNull(value, name);
    }

    public static String concat(String first, Object second) {
        // Uses Java string concatenation, so a null second appears as "null": concat("id=", null)
        // gives "id=null", and concat("n", 5) gives "n5".
        return first + second;
    }

    public static String stringPlus(String first, Object second) {
        return first + second;
    }

    public static String format(String first, Object second) {
        return first + second;
    }

    public static StringDecoder[] getDecoders() {
        return DECODERS;
    }

    public static StringDecoder[] decoderTable() {
        return DECODERS;
    }

    // Drops the stack frames of the named helper class from the top of the trace.
    public static Throwable sanitizeStackTrace(Throwable error, String className) {
        StackTraceElement[] trace = error.getStackTrace();
        int first = 0;
        // Counts only the leading run of frames whose class name equals className exactly; a
        // matching frame after the first other frame is kept. If every frame matches, the trace
        // ends up empty.
        while (first < trace.length && trace[first].getClassName().equals(className)) {
            first++;
        }
        // Worked case: frames [Helper, Helper, Caller] with className Helper leave first = 2, so
        // only [Caller] remains. The throwable is changed in place and the same object is
        // returned.
        error.setStackTrace(java.util.Arrays.copyOfRange(trace, first, trace.length));
        return error;
    }
}
