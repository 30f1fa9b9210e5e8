/*
 * Unchecked exception with no message or cause.
 */
package welsara;

class FailureException extends RuntimeException {
}
