/*
 * Declares no members of its own, adding nothing to the parent type.
 */
package welsara;

class ExtraBase extends ExtensionBase {
}
