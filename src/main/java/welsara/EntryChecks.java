package welsara;

/** Which history lines carry an active or inactive mark: the punishments that last (bans and mutes). */
final class EntryChecks {
    private EntryChecks() {
    }

    static boolean shouldMark(Punishment entry) {
        return entry.getType() == ContextType.BAN || entry.getType() == ContextType.MUTE;
    }
}
