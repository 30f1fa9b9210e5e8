/*
 * Two constants, WARNING and ERROR, with no fields or methods.
 */
package welsara;

enum Value {
    WARNING,
    ERROR
}
