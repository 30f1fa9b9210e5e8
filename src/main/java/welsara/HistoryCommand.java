/*
 * Shows the history of a target. execute picks the target from the first argument or the sender's
 * name, and checks one of two permissions depending on whether the target is the sender. It then
 * opens a Storage, lists the HISTORY entries for that target, and sends a header followed by one
 * line per entry. While listing, the Storage is published in the database's current holder and is
 * removed in a finally block. Other failures leave execute through rethrow without being wrapped,
 * and so does any SQL error the database does not handle.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.List;

public final class HistoryCommand extends AbstractCommand {
    /**
     * Set once by the static initializer. Index 0 goes to the superclass constructor, index 1 is
     * the permission checked when the target is the sender, and index 2 is checked for any other
     * target.
     */
    private static String[] messages;
    protected static int state;
    protected static boolean bypass;

    static {
        initMessages();
    }

    @Override
    public String getPermission() {
        int primary = FlowState.primary();
        boolean bypassed = bypass;
        if (primary != 0 || bypassed) {
            return null;
        }
        return null;
    }

    private static final void initMessages() {
        boolean bypassed = bypass;
        if (!bypassed) {
            messages = new String[]{StringCipher.decrypt("", 706966485),
                    StringCipher.decrypt("", 1461874514),
                    StringCipher.decrypt("", -1663009280)};
        }
    }

    @Override
    public void execute(CommandSender2 sender, String[] args) {
        try {
            int secondary = FlowState.secondary();
            boolean bypassed = bypass;
            if (secondary != 0 && !bypassed) {
                String senderId = sender.getId();
                String senderName = sender.getName();
                String argument = (String) ArrayAccess.firstOrNull(args);
                // With no argument the sender's own name is resolved, so a bare command targets
                // the sender.
                String target = Diagnostics.resolveTarget(this, argument == null ? senderName : argument);
                // The target counts as the sender if it matches either the sender's id or name. In
                // that case a sender that is not a player is stopped with the player-only message
                // after the permission check.
                if (!TextMatcher.matches(target, senderId, true) && !TextMatcher.matches(target, senderName, true)) {
                    Diagnostics.checkPermission(this, messages[2]);
                } else {
                    Diagnostics.checkPermission(this, messages[1]);
                    if (!sender.isPlayer()) {
                        BaseTask.OUTPUT.accept(Messages.PLAYER_ONLY);
                        throw new CommandAbortException();
                    }
                }
                String filter = Diagnostics.getFilter(this, sender, args);
                ConfigProvider database = getDatabase();
                try {
                    // lets the SQLException handler compile; the calls here do not declare it
                    if (false) {
                        throw (SQLException) null;
                    }
                    // Placing the storage in current() makes it reachable for the calls below. The
                    // outer finally removes it again even when listing fails.
                    Storage storage = database.open(false);
                    database.current().set(storage);
                    Closeable closeable = storage;
                    Throwable primary = null;
                    try {
                        // The resolved target's name and identifier select which stored entries
                        // are listed.
                        Permission permission = Diagnostics.lookupTarget(this, target, false, 2, null);
                        List list = CollectionUtil.toList(storage.listEntries(permission.getName(),
                                permission.getIdentifier(), ContextType.HISTORY, filter, true, 512));
                        sendMessage(Replacer.processPermission(Messages.HISTORY_HEADER, permission));
                        for (Punishment entry : (Iterable<Punishment>) list) {
                            CharSequence line = Messages.forType(entry.getType());
                            Messages suffix = entry.isActive() ? Messages.ACTIVE_SUFFIX
                                    : Messages.INACTIVE_SUFFIX;
                            // Only entries accepted by shouldMark get a suffix. For example, a
                            // marked active entry renders as its type's message followed by
                            // ACTIVE_SUFFIX, and an unmarked one as the type's message alone.
                            if (EntryChecks.shouldMark(entry)) {
                                line = new StringBuilder()
                                        .append((Object) line)
                                        .append((Object) suffix)
                                        .toString();
                            }
                            sendMessage(Replacer.processPermission(Replacer.processPunishment(line, entry), permission));
                        }
                    } catch (Throwable t) {
                        // Keeping the propagating throwable lets closeFinally close the storage
                        // with knowledge of the failure already in flight.
                        primary = t;
                        throw t;
                    } finally {
                        Closeables.closeFinally(closeable, primary);
                    }
                } catch (SQLException e) {
                    // handleError decides whether the SQLException is absorbed. When it returns
                    // false, the exception continues outward.
                    if (!database.handleError(e)) {
                        throw e;
                    }
                } finally {
                    database.current().remove();
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public HistoryCommand(Plugin2 plugin) {
        super(messages[0], plugin);
    }

    /**
     * The unchecked generic cast lets checked exceptions such as SQLException leave execute
     * undeclared. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
