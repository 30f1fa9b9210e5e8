/*
 * Function base with one static int array shared by every instance; setFlags stores the reference
 * it is given.
 */
package welsara;

public abstract class BaseSource extends FunctionBase {
    private static int[] flags = new int[0];

    protected BaseSource(int arity) {
        super(arity);
    }

    public static int[] getFlags() {
        return flags;
    }

    public static void setFlags(int[] value) {
        flags = value;
    }
}
