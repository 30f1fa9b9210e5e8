/*
 * An unchecked exception whose message is the event class name passed to the constructor.
 */
package welsara;

public final class UnsupportedEventException extends RuntimeException {
    public UnsupportedEventException(String eventClass) {
        super(eventClass);
    }
}
