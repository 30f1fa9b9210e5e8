/*
 * Empty abstract class without fields or methods.
 */
package welsara;

abstract class BaseStrings {
}
