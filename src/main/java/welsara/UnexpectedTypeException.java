/*
 * An unchecked exception that carries no message and no cause.
 */
package welsara;

public class UnexpectedTypeException extends RuntimeException {
    public UnexpectedTypeException() {
    }
}
