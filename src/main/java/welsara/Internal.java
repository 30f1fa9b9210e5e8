/*
 * An annotation with no elements, visible only inside this package; without a Retention, it is not
 * readable through reflection at run time.
 */
package welsara;

@interface Internal {
}
