/*
 * Unchecked exception that records no message, cause, suppressed exceptions or stack trace.
 */
package welsara;

final class CommandAbortException extends RuntimeException {
    CommandAbortException() {
        super(null, null, false, false);
    }
}
