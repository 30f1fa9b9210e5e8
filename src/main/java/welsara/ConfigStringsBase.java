/*
 * Empty abstract base type with no members or state.
 */
package welsara;

abstract class ConfigStringsBase {
}
