/*
 * Abstract class with no members, only a common supertype.
 */
package welsara;

abstract class ExtensionBase {
}
