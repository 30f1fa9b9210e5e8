package welsara;

/** Ends the running command with a message for its sender (see MessageSender.handle). */
public final class LogSink {
    public void log(Object message) {
        throw new ValueException(message);
    }
}
