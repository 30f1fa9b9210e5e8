/*
 * Package-private abstract class with an empty body.
 */
package welsara;

abstract class BaseStrings2 {
}
