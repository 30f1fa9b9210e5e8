/*
 * An unchecked exception with only the implicit constructor, so it has no message and no cause.
 */
package welsara;

class UnreachableException extends RuntimeException {
}
