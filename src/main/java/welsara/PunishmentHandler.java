package welsara;

/** Enforces punishments on players who are online (a ban disconnects, a mute holds back chat) and announces them. */
final class PunishmentHandler {
    /** A punishment found at login: the player is disconnected with its message. */
    static void applyPunishment(PunishmentHandler handler, CommandSender2 sender, String uuid, String name, String ip,
                                Punishment punishment, PlayerProfile profile, ErrorHandler logger, Storage session) {
        sender.kickPlayer(textOf(punishment));
    }

    /** The message that a banned player is refused with. */
    static String textOf(Punishment punishment) {
        Messages text = punishment.isExpired()
                ? punishment.isIpTarget() ? Messages.IP_PERMANENT_TEXT : Messages.PLAYER_PERMANENT_TEXT
                : punishment.isIpTarget() ? Messages.IP_TEMPORARY_TEXT : Messages.PLAYER_TEMPORARY_TEXT;
        return String.valueOf(Replacer.processPunishment(text, punishment));
    }

    /** Sends the message to the sender and to every online player who holds the permission. */
    void broadcast(CommandSender2 sender, CharSequence message, String permission) {
        Messaging.INSTANCE.send(sender, message, permission);
    }

    /**
     * A new ban of a player on this server: on Bukkit the proxy is asked through the BungeeCord channel to disconnect
     * the player from the network, and the player is kicked from this server.
     */
    void enforceBan(CommandSender2 target, Punishment punishment, Counter session) {
        String text = textOf(punishment);
        target.kickPlayer(text);
        if (session.getPlatform().getPlatformType() == 0) {
            BukkitCompat.INSTANCE.sendPluginMessage(target, text);
        }
    }

    /** A new mute of a player on this server: it enters the mute cache, and the player gets the note. */
    void enforceMute(CommandSender2 target, Punishment punishment, Counter session) {
        session.cache().addSession(target.getUuidString(), punishment);
        session.cache().dispatch(target, "", punishment);
    }
}
