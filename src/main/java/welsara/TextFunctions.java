/*
 * An empty abstract class that declares no members.
 */
package welsara;

abstract class TextFunctions {
}
