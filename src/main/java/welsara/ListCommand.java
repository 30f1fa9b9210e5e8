/*
 * Lists online players that are visible to the sender and whose lookup count reaches the
 * configured threshold. execute fetches a LookupService from the plugin registry and filters the
 * online players. It then opens a Storage, published in the database's current holder until the
 * finally block removes it. Next it sends a count message and one line per qualifying player, with
 * that player's lookup details filled in. SQL errors the database does not handle, and any other
 * throwable, leave through rethrow.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public final class ListCommand extends AbstractCommand {
    private static String[] messages;
    protected static int state;
    protected static boolean bypass;

    static {
        initMessages();
    }

    private static final void initMessages() {
        boolean bypassed = bypass;
        if (!bypassed) {
            messages = new String[]{StringCipher.decrypt("", -2131337769),
                    StringCipher.decrypt("", -1677895466), StringCipher.decrypt("", 548879764),
                    StringCipher.decrypt("", 1067349177)};
        }
    }

    @Override
    public void execute(CommandSender2 sender, String[] args) {
        try {
            // All work runs only when LookupRequest.flag() is null and bypass is off; otherwise
            // execute sends nothing.
            String flag = LookupRequest.flag();
            boolean bypassed = bypass;
            if (flag == null && !bypassed) {
                int currentState = state;
                // states 1 to 33 never get past this point
                if (currentState >= 1 && currentState <= 33) {
                    while (true) {
                    }
                }
                LookupService service = (LookupService) getPlugin().getRegistry().get(messages[1]);
                // A missing service is reported and aborts the command before any message is sent.
                if (service == null) {
                    ErrorReporter.report();
                    throw new CommandAbortException();
                }
                CommandSender2[] players = getPlugin().getOnlinePlayers();
                Collection<CommandSender2> visible = new ArrayList<>();
                for (CommandSender2 player : players) {
                    // Players for which SenderFilter.check is false are kept. For example, with
                    // three online players and one check returning true, visible holds two.
                    if (!SenderFilter.check(player, sender)) {
                        visible.add(player);
                    }
                }
                ConfigProvider database = getDatabase();
                try {
                    // lets the SQLException handler compile; the calls here do not declare it
                    if (false) {
                        throw (SQLException) null;
                    }
                    Storage storage = database.open(false);
                    database.current().set(storage);
                    Closeable closeable = storage;
                    Throwable primary = null;
                    try {
                        // The count is the size of visible, not the number of players that later
                        // pass the threshold. In the example above it shows 2 even if no entry
                        // lines follow.
                        sendMessage(Replacer.process(Messages.COUNT_MESSAGE.replace(messages[2],
                                Integer.valueOf(visible.size()))));
                        for (CommandSender2 player : visible) {
                            // A fresh request is built and run for each visible player using that
                            // player's id. Players whose request reports isHandled are skipped.
                            LookupRequest lookup = new LookupRequest(service, player.getId(), null, false, 0, 14,
                                    null).run();
                            if (!lookup.isHandled()) {
                                int count = lookup.getCount();
                                // The comparison is inclusive: with a threshold of 3, a count of 3
                                // is listed and a count of 2 is not.
                                if (count >= getCore().getConfig().getThreshold()) {
                                    CharSequence line = Replacer.processSender(Messages.PLAYER_ENTRY,
                                            player);
                                    // One key and value pair for replacePairs: key messages[3] is
                                    // replaced by this player's lookup details in the PLAYER_ENTRY
                                    // line.
                                    CharSequence[] pairs = new CharSequence[2];
                                    pairs[0] = messages[3];
                                    pairs[1] = lookup.getDetails();
                                    sendMessage(StringHelper.replacePairs(line, pairs));
                                }
                            }
                        }
                    } catch (Throwable t) {
                        primary = t;
                        throw t;
                    } finally {
                        Closeables.closeFinally(closeable, primary);
                    }
                } catch (SQLException e) {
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

    public ListCommand(Plugin2 plugin) {
        super(messages[0], plugin);
    }

    /**
     * Throws any throwable, checked or not, without declaring it. The RuntimeException return type
     * only lets execute write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
