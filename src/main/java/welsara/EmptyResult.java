/*
 * Single shared marker value whose text form is "()".
 */
package welsara;

public final class EmptyResult {
    public static final Object VALUE = new EmptyResult();

    private EmptyResult() {
    }

    @Override
    public String toString() {
        return "()";
    }
}
