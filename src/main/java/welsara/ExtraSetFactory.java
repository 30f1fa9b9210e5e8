/*
 * Adds no members; SetFactory's static helpers, such as getEntries, are called through this class
 * name.
 */
package welsara;

final class ExtraSetFactory extends StringTable5 {
}
