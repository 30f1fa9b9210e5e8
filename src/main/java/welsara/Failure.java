/*
 * report has an empty body, so calling it has no effect.
 */
package welsara;

final class Failure {
    static void report() {
    }
}
