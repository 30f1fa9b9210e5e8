/*
 * An unchecked exception that carries no message and no cause.
 */
package welsara;

public class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
    }
}
