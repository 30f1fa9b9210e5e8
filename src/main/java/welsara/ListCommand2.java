/*
 * Implements a command that prints the stored history for a resolved target, capped at a count
 * taken from the arguments. execute first checks SessionProbe and the static mode; only mode 0, or
 * a mode outside 1 to 21, reaches the command logic. That logic refuses non-privileged senders
 * when the config is restricted. Otherwise it opens a connection from getDatabase(), registers it
 * in the provider's connection holder and reads the history list. It then sends a header and one
 * message per entry. The connection is closed and the holder cleared on every exit path, and any
 * throwable leaves execute unchanged through sneakyThrow.
 */
package welsara;

import java.io.Closeable;
import java.sql.SQLException;
import java.util.List;

public final class ListCommand2 extends AbstractCommand {
    /**
     * Five decoded values filled by initStrings. Index 0 is the command name given to the
     * superclass; indexes 1 to 4 are the tokens replaced in the header and entry messages.
     */
    private static String[] strings;
    /**
     * execute and initStrings each copy this flag into a local at entry, so a change made while
     * execute runs is not seen by that call. When it is true, execute returns without doing
     * anything.
     */
    protected static boolean disabled;
    /**
     * Chooses the route through execute. A value of 0, or any value outside 1 to 21, reaches the
     * command logic; each value from 1 to 21 is routed into one of the loops further down.
     */
    protected static int mode;

    static {
        // Runs before any constructor, so strings[0] is already set when the constructor passes it
        // to AbstractCommand.
        initStrings();
    }

    /**
     * Registers under the name held in strings[0], which the static initializer fills before any
     * instance is built.
     */
    public ListCommand2(Plugin2 plugin) {
        super(strings[0], plugin);
    }

    /**
     * The whole body sits in a catch-all that rethrows through sneakyThrow. Checked exceptions
     * such as SQLException therefore leave this method unchanged, even though execute declares
     * none.
     */
    @Override
    public void execute(CommandSender2 sender, String[] args) {
        try {
            // Everything below runs only when SessionProbe.current() returns null; with a non-null
            // token execute returns at once without sending anything.
            String token = SessionProbe.current();
            boolean disabled = ListCommand2.disabled;
            if (token == null && !disabled) {
                // The mode is read once, so the switch below and the later routing all act on this
                // one snapshot.
                int currentMode = mode;
                if (!disabled && !disabled) {
                    // Called whenever the token is null and the flag is clear, before the mode
                    // decides whether the command logic runs.
                    Diagnostics.report(this, args, null, 2, null);
                    if (!disabled && !disabled) {
                        guarded: {
                            // A zero mode skips the labelled blocks and falls through to the
                            // command logic after the guarded block.
                            if (currentMode != 0) {
                                if (!disabled && !disabled) {
                                    spin: {
                                        markTwelve: {
                                            markOne: {
                                                int branch;
                                                enterLoop: {
                                                    mark18: {
                                                        mark15: {
                                                            mark3: {
                                                                mark19: {
                                                                    mark19b: {
                                                                        mark17: {
                                                                            // Each case leaves through a labelled break into the
                                                                            // code after that block, so a case's route is the
                                                                            // chain of blocks it falls through. For example,
                                                                            // case 3 breaks mark18 and reaches the loop starting
                                                                            // with branch 2, while case 20 breaks spin and
                                                                            // reaches the loop after the spin block. Case 0
                                                                            // cannot match here because the mode is already
                                                                            // known to be non-zero.
                                                                            switch (currentMode) {
                                                                                case 0:
                                                                                    break markOne;
                                                                                case 1:
                                                                                    branch = 0;
                                                                                    break enterLoop;
                                                                                case 2:
                                                                                    branch = 1;
                                                                                    break enterLoop;
                                                                                case 3:
                                                                                    break mark18;
                                                                                case 4:
                                                                                    break mark15;
                                                                                case 5:
                                                                                    if (!disabled) {
                                                                                        int state = 5;
                                                                                        if (!disabled) {
                                                                                            break mark15;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 6:
                                                                                    break mark19;
                                                                                case 7:
                                                                                    if (!disabled) {
                                                                                        int state = 10;
                                                                                        if (!disabled) {
                                                                                            break markOne;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 8:
                                                                                    break markTwelve;
                                                                                case 9:
                                                                                    if (!disabled) {
                                                                                        int state = 10;
                                                                                        if (!disabled) {
                                                                                            break mark19;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 10:
                                                                                    if (!disabled) {
                                                                                        int state = 11;
                                                                                        if (!disabled) {
                                                                                            branch = 0;
                                                                                            break enterLoop;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 11:
                                                                                    break mark17;
                                                                                case 12:
                                                                                    if (!disabled) {
                                                                                        int state = 17;
                                                                                        if (!disabled) {
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 13:
                                                                                    break;
                                                                                case 14:
                                                                                    if (!disabled) {
                                                                                        int state = 19;
                                                                                        if (!disabled) {
                                                                                            branch = 1;
                                                                                            break enterLoop;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 15:
                                                                                    break mark19b;
                                                                                case 16:
                                                                                    break mark3;
                                                                                case 17:
                                                                                    if (!disabled) {
                                                                                        int state = 13;
                                                                                        if (!disabled) {
                                                                                            break mark17;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 18:
                                                                                    if (!disabled) {
                                                                                        int state = 11;
                                                                                        if (!disabled) {
                                                                                            break mark19b;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 19:
                                                                                    if (!disabled) {
                                                                                        int state = 13;
                                                                                        if (!disabled) {
                                                                                            break markOne;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 20:
                                                                                    break spin;
                                                                                case 21:
                                                                                    branch = 2;
                                                                                    break enterLoop;
                                                                                // Only a mode outside 0 to 21 takes this exit, which
                                                                                // leaves the guarded block and continues to the
                                                                                // command logic.
                                                                                default:
                                                                                    break guarded;
                                                                            }
                                                                            // Reached by cases 12 and 13, which break the switch
                                                                            // itself, and by the cases that break mark17. From
                                                                            // here control breaks mark18 and ends in the branch
                                                                            // loop.
                                                                            if (!disabled) {
                                                                                int state = 16;
                                                                                if (!disabled) {
                                                                                    break mark18;
                                                                                }
                                                                            }
                                                                            return;
                                                                        }
                                                                        // Reached by cases 15 and 18. After this block
                                                                        // control falls out of mark19 and joins the mark19
                                                                        // route, which breaks mark15.
                                                                        if (disabled) {
                                                                            return;
                                                                        }
                                                                        int state = 17;
                                                                        if (disabled) {
                                                                            return;
                                                                        }
                                                                    }
                                                                    if (!disabled) {
                                                                        int state = 19;
                                                                        if (!disabled) {
                                                                            break mark15;
                                                                        }
                                                                    }
                                                                    return;
                                                                }
                                                                if (disabled) {
                                                                    return;
                                                                }
                                                                int state = 19;
                                                                if (disabled) {
                                                                    return;
                                                                }
                                                            }
                                                            if (disabled) {
                                                                return;
                                                            }
                                                            int state = 3;
                                                            if (disabled) {
                                                                return;
                                                            }
                                                        }
                                                        if (disabled) {
                                                            return;
                                                        }
                                                        int state = 15;
                                                        if (disabled) {
                                                            return;
                                                        }
                                                    }
                                                    // All routes that end a mark block meet here and
                                                    // enter the loop with branch 2. Cases 1, 2, 10, 14
                                                    // and 21 skip these steps by setting branch directly
                                                    // and breaking enterLoop.
                                                    if (disabled) {
                                                        return;
                                                    }
                                                    int state = 18;
                                                    if (disabled) {
                                                        return;
                                                    }
                                                    branch = 2;
                                                }
                                                // Cycles branch through 2, 1, 0 and back to 2. Each
                                                // case can only return when the flag is set, and the
                                                // flag is a local copy already known to be false, so
                                                // control does not leave this loop.
                                                while (true) {
                                                    switch (branch) {
                                                        case 0:
                                                            if (!disabled) {
                                                                int state = 15;
                                                                if (!disabled) {
                                                                    branch = 2;
                                                                    continue;
                                                                }
                                                            }
                                                            return;
                                                        case 1:
                                                            if (!disabled) {
                                                                int state = 6;
                                                                if (!disabled) {
                                                                    branch = 0;
                                                                    continue;
                                                                }
                                                            }
                                                            return;
                                                        default:
                                                            if (!disabled) {
                                                                int state = 7;
                                                                if (!disabled) {
                                                                    branch = 1;
                                                                    continue;
                                                                }
                                                            }
                                                            return;
                                                    }
                                                }
                                            }
                                            // Reached by breaking markOne, which cases 7 and 19
                                            // do. It falls on through the markTwelve tail into the
                                            // spin loop.
                                            if (disabled) {
                                                return;
                                            }
                                            int branch = 1;
                                            if (disabled) {
                                                return;
                                            }
                                        }
                                        if (disabled) {
                                            return;
                                        }
                                        int branch = 12;
                                        if (disabled) {
                                            return;
                                        }
                                    }
                                    // The final stop for the markOne, markTwelve and spin routes;
                                    // it only exits when the local flag is true.
                                    while (!disabled) {
                                        int branch = 5;
                                        if (disabled) {
                                            return;
                                        }
                                    }
                                }
                                return;
                            }
                        }
                        // Command logic, reached with a zero mode or one outside 0 to 21.
                        if (!disabled) {
                            // The same static log sink is used for the refusal message here and
                            // for the empty-history message inside the connection block.
                            LogSink logSink = BaseTask.logSink;
                            if (!disabled) {
                                if (!disabled && !disabled) {
                                    if (!disabled && !disabled) {
                                        boolean denied;
                                        // A sender is refused only when the plugin config is
                                        // restricted and the sender is not privileged; an
                                        // unrestricted config lets everyone through.
                                        if (getPlugin().getConfig().isRestricted()) {
                                            if (disabled) {
                                                return;
                                            }
                                            if (!sender.isPrivileged()) {
                                                if (disabled) {
                                                    return;
                                                }
                                                denied = true;
                                            } else {
                                                denied = false;
                                            }
                                        } else {
                                            denied = false;
                                        }
                                        CharSequence restrictedMessage = Messages.restrictedMessage;
                                        // A refused sender gets the restricted message, and the
                                        // command stops with CommandAbortException before any
                                        // database work.
                                        if (denied) {
                                            logSink.log(restrictedMessage);
                                            throw new CommandAbortException();
                                        }
                                        // The target key comes from the first argument, resolved
                                        // through Diagnostics.resolveTarget; it is used both in
                                        // the history lookup and in the header text.
                                        String key = Diagnostics.resolveTarget(this, (String) ArrayAccess.first(args));
                                        // The limit is read from args through getInt with 1 and 10
                                        // as its other inputs. It caps how many non-'#' entries
                                        // are printed and is shown in the header.
                                        int limit = ArgumentParser.getInt(args, 1, 10);
                                        ConfigProvider database = getDatabase();
                                        // The false value is passed straight to open and is not
                                        // changed anywhere below.
                                        boolean openFlag = false;
                                        finished: {
                                            handled: {
                                                try {
                                                    try {
                                                        // lets the SQLException handler compile when open() declares no checked exception
                                                        if (false) {
                                                            throw (SQLException) null;
                                                        }
                                                        // Any exception from open or from the body below
                                                        // reaches the SQLException handler and then the
                                                        // catch-all, which clears the connection holder.
                                                        Counter conn = database.open(openFlag);
                                                        // The connection is published in the provider's
                                                        // holder for the duration of the command. Each path
                                                        // out of the outer try removes it again: the normal
                                                        // path, the handled-SQLException path and the
                                                        // catch-all.
                                                        database.connectionHolder().set(conn);
                                                        Closeable closeable = conn;
                                                        // Stays null unless the body throws. closeFinally
                                                        // then receives the throwable that ended the body,
                                                        // alongside the connection to close.
                                                        Throwable primary = null;
                                                        try {
                                                            try {
                                                                // The whole history for the key is fetched at once,
                                                                // and the limit is applied afterwards while looping.
                                                                List allHistory = conn.lookupHistory(key);
                                                                LogSink output = BaseTask.logSink;
                                                                boolean empty = allHistory.isEmpty();
                                                                CharSequence emptyMessage = Messages.emptyMessage;
                                                                // An empty history logs the empty message and
                                                                // aborts. The abort passes through the catches
                                                                // below, so the connection is still closed and the
                                                                // holder cleared before the exception leaves
                                                                // execute.
                                                                if (empty) {
                                                                    output.log(emptyMessage);
                                                                    throw new CommandAbortException();
                                                                }
                                                                // The header has the token at strings[1] replaced by
                                                                // the key and the token at strings[2] replaced by
                                                                // the limit. It is then run through Replacer.process
                                                                // and sent before any entry.
                                                                sendMessage(Replacer.process(Replacer.replace(Messages.headerMessage.replace(strings[1],
                                                                        key), strings[2], Integer.valueOf(limit))));
                                                                int historySize = allHistory.size();
                                                                // size starts as the smaller of limit and history
                                                                // length, and grows as '#' entries are skipped. For
                                                                // example, with a limit of 10 and 12 entries of
                                                                // which the 4th and 6th start with '#', size goes
                                                                // 10, 11, 12. All 12 entries are visited and 10 are
                                                                // printed.
                                                                int size = Math.min(limit, historySize);
                                                                int next = 0;
                                                                // With a limit of 0 or less, size is not positive,
                                                                // so only the header is sent.
                                                                if (next < size) {
                                                                    do {
                                                                        int index = next;
                                                                        next++;
                                                                        Permission historyEntry = (Permission) allHistory.get(index);
                                                                        String name = historyEntry.getName();
                                                                        // Entries with a null name are neither printed nor
                                                                        // allowed to extend size, so unlike '#' entries they
                                                                        // still use up part of the limit.
                                                                        if (name != null) {
                                                                            if (StringUtils.startsWith(name, '#', false, 2, null)) {
                                                                                // entries starting with '#' are skipped and do not count towards the limit
                                                                                if (size < allHistory.size()) {
                                                                                    // size never passes the list length, so skips near
                                                                                    // the end of the list leave fewer than limit entries
                                                                                    // printed. With 11 entries, a limit of 10 and two
                                                                                    // '#' entries, only 9 are printed.
                                                                                    size++;
                                                                                }
                                                                            } else {
                                                                                // Each entry message has the strings[3] token
                                                                                // replaced by the name, is filled from the entry by
                                                                                // processPermission, and has the strings[4] token
                                                                                // handled by replaceIf with a TimestampProvider
                                                                                // built from this command and the entry.
                                                                                sendMessage(Replacer.replaceIf(Replacer.processPermission(Messages.entryMessage.replace(strings[3],
                                                                                        name), historyEntry), strings[4],
                                                                                        new TimestampProvider(this, historyEntry)));
                                                                            }
                                                                        }
                                                                    } while (next < size);
                                                                }
                                                                UnitValue unit = UnitValue.INSTANCE;
                                                            } catch (Throwable thrown) {
                                                                if (!disabled) {
                                                                    primary = thrown;
                                                                    if (!disabled) {
                                                                        throw thrown;
                                                                    }
                                                                }
                                                                return;
                                                            }
                                                        } catch (Throwable thrown) {
                                                            if (!disabled && !disabled) {
                                                                Closeables.closeFinally(closeable, primary);
                                                                if (!disabled) {
                                                                    throw thrown;
                                                                }
                                                            }
                                                            return;
                                                        }
                                                        // Normal completion closes the connection with a
                                                        // null primary.
                                                        Closeables.closeFinally(closeable, primary);
                                                    } catch (SQLException sqlException) {
                                                        if (!disabled && !disabled) {
                                                            // The provider decides whether the error is
                                                            // absorbed. A false result rethrows it, so the
                                                            // catch-all clears the holder and execute ends with
                                                            // the exception.
                                                            if (!database.handleError(sqlException)) {
                                                                if (!disabled) {
                                                                    throw sqlException;
                                                                }
                                                                return;
                                                            }
                                                            // A handled error ends the command quietly; the
                                                            // holder is cleared below, after the handled block.
                                                            break handled;
                                                        }
                                                        return;
                                                    }
                                                } catch (Throwable failure) {
                                                    if (!disabled && !disabled) {
                                                        database.connectionHolder().remove();
                                                        if (!disabled) {
                                                            throw failure;
                                                        }
                                                    }
                                                    return;
                                                }
                                                // The success path clears the holder only after the
                                                // connection has been closed above.
                                                if (!disabled) {
                                                    database.connectionHolder().remove();
                                                    if (!disabled && !disabled) {
                                                        break finished;
                                                    }
                                                }
                                                return;
                                            }
                                            if (disabled) {
                                                return;
                                            }
                                            // Clears the holder after an SQLException the provider
                                            // accepted, so this path leaves nothing registered
                                            // either.
                                            database.connectionHolder().remove();
                                            if (disabled || disabled || disabled) {
                                                return;
                                            }
                                        }
                                        if (!disabled) {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fills all five entries of strings in one array. The constructor and the message building in
     * execute index into it, so it must run before either.
     */
    private static final void initStrings() {
        boolean disabled = ListCommand2.disabled;
        if (!disabled) {
            strings = new String[]{StringDecoder.decode("", 1573430952),
                    StringDecoder.decode("", 55135587),
                    StringDecoder.decode("", -1350835969), StringDecoder.decode("", 385438329),
                    StringDecoder.decode("", 164121190)};
            if (disabled) {
                return;
            }
            return;
        }
        return;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...) so the compiler
     * sees the path end; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
