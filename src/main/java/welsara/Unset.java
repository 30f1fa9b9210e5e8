/*
 * A singleton marker value; the private constructor keeps INSTANCE as the only instance.
 */
package welsara;

public final class Unset {
    public static final Unset INSTANCE = new Unset();

    private Unset() {
    }
}
