package welsara;

/** Enforces a punishment found at login: the player is disconnected with its message. */
final class PunishmentHandler {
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
}
