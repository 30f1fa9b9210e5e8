/*
 * Abstract base that keeps the arity given at construction and returns it.
 */
package welsara;

public abstract class FunctionBase {
    private final int arity;

    protected FunctionBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
