/*
 * Runnable that sends the text of a Settings message to a sender, doing nothing when Config
 * reports halted or guard is set.
 */
package welsara;

public final class MessageLogTask implements Runnable
{
    protected final CommandSender2 sink;
    protected final Settings message;
    protected static boolean guard;
    
    public MessageLogTask(final CommandSender2 sink, final Settings message) {
        this.sink = sink;
        this.message = message;
    }
    
    @Override
    public final void run() {
        if (Config.isHalted()) {
            return;
        }
        if (MessageLogTask.guard) {
            return;
        }
        Preconditions.check(this.sink);
        if (MessageLogTask.guard) {
            return;
        }
        // The message content is turned into a string only when the task runs, not when it is
        // built.
        this.sink.sendMessage(this.message.content.toString());
    }
}
