/*
 * Three-value enum; ordinals follow declaration order, from WARNING at 0 to HIDDEN at 2.
 */
package welsara;

enum Severity {
    WARNING,
    ERROR,
    HIDDEN
}
