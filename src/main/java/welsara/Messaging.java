package welsara;

/** Sends a message to a sender of either platform or of the plug-in. */
final class Messaging {
    static final Messaging INSTANCE = new Messaging();

    private Messaging() {
    }

    void send(Object target, CharSequence message) {
        String text = String.valueOf(message);
        if (target instanceof CommandSender2) {
            ((CommandSender2) target).sendMessage(text);
        } else if (target instanceof org.bukkit.command.CommandSender) {
            ((org.bukkit.command.CommandSender) target).sendMessage(text);
        } else if (target instanceof net.md_5.bungee.api.CommandSender) {
            ((net.md_5.bungee.api.CommandSender) target).sendMessage(net.md_5.bungee.api.chat.TextComponent.fromLegacyText(text));
        }
    }
}
