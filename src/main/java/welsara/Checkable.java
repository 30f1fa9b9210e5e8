/*
 * Declares a single check, isNewer, which Version implements.
 */
package welsara;

interface Checkable {
	boolean isNewer();
}
