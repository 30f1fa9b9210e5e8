/*
 * Attaches a suppressed throwable to a cause, skipping the case where both are the same object,
 * because Throwable.addSuppressed rejects self-suppression.
 */
package welsara;

final class Throwables {
    private Throwables() {
    }

    static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
