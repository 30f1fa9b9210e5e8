/*
 * Turns a CharSequence into Text, returning null when handlers exist or initialized is set.
 */
package welsara;

final class TextWrapper {
    protected static boolean initialized;

    public static final Text wrap(CharSequence text) {
        if (Config3.getHandlers() != null || initialized || initialized) {
            return null;
        }
        return new Text(text.toString());
    }
}
