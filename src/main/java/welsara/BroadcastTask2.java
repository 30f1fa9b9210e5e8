package welsara;

/** Tells a muted sender, on the main thread, that the message was held back because of the mute. */
final class BroadcastTask2 implements Runnable {
    private final Plugin2 plugin;
    private final CommandSender2 sender;
    private final Punishment punishment;
    private final CharSequence message;

    BroadcastTask2(Plugin2 plugin, CommandSender2 sender, Punishment punishment, CharSequence message) {
        this.plugin = plugin;
        this.sender = sender;
        this.punishment = punishment;
        this.message = message;
    }

    @Override
    public void run() {
        CharSequence text = Replacer.processPunishment(Replacer.processSender(Messages.chatMuted, sender), punishment);
        sender.sendMessage(String.valueOf(text));
        plugin.getLogger().fine(sender.getName() + ": " + message);
    }
}
