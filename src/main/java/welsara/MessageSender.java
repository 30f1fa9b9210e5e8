package welsara;

/**
 * Sends messages to senders. handle(message) ends the running command with the message: the command dispatcher
 * (AbstractCommand.execute) catches the ValueException and sends its value to the command's sender.
 */
public final class MessageSender {
    public static void send(CommandSender2 sender, Object message) {
        sender.sendMessage(String.valueOf(message));
    }

    public void handle(Object message) {
        throw new ValueException(message);
    }
}
