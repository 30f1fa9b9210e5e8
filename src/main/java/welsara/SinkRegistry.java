/*
 * Static holder for an array of message sinks; it stays null until setSinks is called.
 */
package welsara;

public final class SinkRegistry {

    private static MessageSink[] sinks;

    private SinkRegistry() {
    }

    public static MessageSink[] getSinks() {
        return sinks;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show through
     * getSinks.
     */
    public static void setSinks(MessageSink[] value) {
        sinks = value;
    }
}
