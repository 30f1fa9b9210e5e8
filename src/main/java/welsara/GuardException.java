/*
 * Unchecked exception type that adds nothing to RuntimeException beyond its own type.
 */
package welsara;

class GuardException extends RuntimeException {
}
