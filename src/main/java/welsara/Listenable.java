/*
 * Empty package-private interface that declares no methods.
 */
package welsara;

interface Listenable {
}
