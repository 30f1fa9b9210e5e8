/*
 * Abstract FunctionBase subclass that only passes its arity up.
 */
package welsara;

public abstract class LambdaBase extends FunctionBase {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
