/*
 * Abstract class with no members declared.
 */
package welsara;

abstract class BaseTextHelper {
}
