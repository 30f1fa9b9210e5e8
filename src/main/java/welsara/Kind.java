/*
 * Enum of three constants, in ordinal order SOURCE, BINARY, RUNTIME.
 */
package welsara;

enum Kind {
    SOURCE,
    BINARY,
    RUNTIME
}
