/*
 * Unchecked exception that records no message, cause, suppressed exceptions or stack trace.
 */
package welsara;

final class AccessDeniedException extends RuntimeException {
    AccessDeniedException() {
        super(null, null, false, false);
    }
}
