/*
 * The Runnable type for the work that a TimeoutHandle runs.
 */
package welsara;

interface TimeoutAction extends Runnable {
}
