/*
 * Abstract class with no members; subclasses inherit nothing from it.
 */
package welsara;

abstract class StringTableBase {
}
