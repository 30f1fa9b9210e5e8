package welsara;

/** Ends the running command with a message for its sender (see MessageSender.handle). */
public final class Reporter {
    private static final Messages PLAYER_NOT_FOUND = new Messages("player-not-found");

    public void sendMessage(CharSequence message) {
        throw new ValueException(message);
    }

    public ValueException error() {
        return new ValueException(PLAYER_NOT_FOUND);
    }
}
