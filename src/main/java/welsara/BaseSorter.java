/*
 * Abstract package-private class that declares nothing.
 */
package welsara;

abstract class BaseSorter {
}
