package welsara;

/** Which online players a sender is not shown. */
final class SenderFilter {
    private SenderFilter() {
    }

    /** Whether the player is hidden from the sender. */
    static boolean check(CommandSender2 player, CommandSender2 sender) {
        return !sender.canSee(player);
    }
}
