/*
 * Holds one static text field, assigned at class load only while disabled is false.
 */
package welsara;

final class Prefix {
    protected static String text;
    protected static boolean disabled;

    static {
        if (!disabled) {
            text = "";
        }
    }

    public Prefix() {
    }
}
