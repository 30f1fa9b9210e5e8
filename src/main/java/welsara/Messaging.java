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

    /** The text with the sender's placeholders filled in. */
    String prepare(String text, CommandSender2 sender) {
        return String.valueOf(Replacer.processSender(text, sender));
    }

    String format(String text, CommandSender2 sender) {
        return prepare(text, sender);
    }

    /** Announces a message to its sender and to the online players who hold the scope's permission. */
    void send(CommandSender2 sender, CharSequence message, String scope) {
        send(sender, message);
        for (CommandSender2 player : Plugin2.instance.get().getOnlinePlayers()) {
            if (player.hasPermission(scope) && !player.getUuid().equals(sender.getUuid())) {
                send(player, message);
            }
        }
    }
}
