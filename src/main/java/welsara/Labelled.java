/*
 * Declares a single accessor that returns a label string.
 */
package welsara;

interface Labelled {
   String getLabel();
}
