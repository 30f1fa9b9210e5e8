/*
 * An unchecked exception that carries no message or value.
 */
package welsara;

public class NothingValueException extends RuntimeException {
    public NothingValueException() {
    }
}
