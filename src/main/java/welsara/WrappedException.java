/*
 * Checked exception that carries another throwable as its cause.
 */
package welsara;

final class WrappedException extends Exception {

    private static final long SERIAL_ID = 929872118275916521L;

    WrappedException(Throwable exception) {
        super(exception);
    }

}
