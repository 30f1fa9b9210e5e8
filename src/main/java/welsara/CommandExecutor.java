/*
 * Handles a lookup command: it reads a name and an optional limit from the arguments and runs a
 * LookupRequest. If the request did not answer the sender itself, execute sends a header line and
 * the result details. During that send, a Storage connection from the provider is opened and
 * stored in the provider's currentConnection holder, and the holder is cleared again whether the
 * block ends normally or by a throwable. The static messages array is filled once by the static
 * initializer, and execute does nothing while halted is set or LookupRequest.token() is non-null.
 */
package welsara;

import java.sql.SQLException;

public final class CommandExecutor extends AbstractCommand {

    /**
     * Filled by initMessages before any instance exists: index 0 goes to the superclass
     * constructor, index 1 is checked as a permission, and indexes 2 and 3 are the first arguments
     * of the two format calls.
     */
    private static String[] messages;
    protected static int phase;
    protected static boolean halted;

    static {
        initMessages();
    }

    public CommandExecutor(Plugin2 plugin) {
        super(CommandExecutor.messages[0], plugin);
    }

    @Override
    public void execute(CommandSender2 sender, String[] args) {
        try {
            if (LookupRequest.token() != null || CommandExecutor.halted) {
                ;
            } else {
                int phase = CommandExecutor.phase;
                MessageSender messageSender = BaseTask.messageSender;

                // With no arguments the sender gets the missing-argument message, and the
                // AccessDeniedException then reaches the outer catch, which rethrows it unchanged.
                if (args.length == 0) {
                    messageSender.handle(Messages.MISSING_ARGUMENT);
                    throw new AccessDeniedException();
                }

                String name = Diagnostics.resolveName(this, (String) ArrayAccess.first(args));
                // The limit is read from the argument at index 1, with the plugin settings'
                // default limit passed as the fallback.
                int limit = ArgumentParser.getInt(args, 1, this.getPlugin().getSettings().getDefaultLimit());
                LookupRequest result = (new LookupRequest(this, name, sender, false, limit)).run();

                // A handled result means the lookup has already answered, so no connection is
                // opened.
                if (result.isHandled()) {
                    return;
                }

                ConfigProvider db = this.getProvider();

                try {
                    try {
                        // lets the SQLException handler below compile
                        if (false) {
                            throw (SQLException) null;
                        }

                        Storage connection = db.openConnection(false);
                        // The connection is published in currentConnection for the duration of the
                        // send, and every exit path below removes it again.
                        db.currentConnection().set(connection);
                        // Holds the throwable raised by the send block so closeFinally receives it
                        // along with the connection; it stays null on success.
                        Throwable primary = null;

                        try {
                            try {
                                Messages baseMessage;

                                // A player with simple output enabled always gets the plain
                                // header, even with the permission; any other sender, including
                                // the console, gets the detailed header only with permission
                                // messages[1].
                                if (!sender.isConsole() && this.getPlugin().getSettings().isSimpleOutput()) {
                                    baseMessage = Messages.RESULT_HEADER;
                                } else if (sender.hasPermission(CommandExecutor.messages[1])) {
                                    baseMessage = Messages.RESULT_HEADER_DETAILED;
                                } else {
                                    baseMessage = Messages.RESULT_HEADER;
                                }

                                // With a count, for example 3, the label is RESULT_COUNT formatted
                                // with 3 under key messages[2]; otherwise it is the result's own
                                // label.
                                String label = result.hasCount() ? Messages.RESULT_COUNT.format(CommandExecutor.messages[2], Integer.valueOf(result.getCount())) : result.getLabel();
                                CharSequence header = baseMessage.format(CommandExecutor.messages[3], label);
                                Permission permission = result.getPermission();

                                Preconditions.checkNotNull(permission);
                                header = Replacer.processPermission(header, permission);
                                BaseTask.messageSender.send(sender, header);
                                BaseTask.messageSender.send(sender, result.getDetails());
                            } catch (Throwable error) {
                                if (CommandExecutor.halted) {
                                    return;
                                }

                                primary = error;
                                throw error;
                            }
                        } catch (Throwable error) {
                            if (CommandExecutor.halted) {
                                return;
                            }

                            Closeables.closeFinally(connection, primary);
                            throw error;
                        }

                        Closeables.closeFinally(connection, primary);
                    } catch (SQLException sql) {
                        if (CommandExecutor.halted) {
                            return;
                        }

                        if (!db.handleError(sql)) {
                            throw sql;
                        }
                    }
                } catch (Throwable error) {
                    if (CommandExecutor.halted) {
                        return;
                    }

                    if (phase > 0 && phase <= 18) {
                        // these phases never leave this loop
                        while (true) {
                        }
                    }

                    // Clearing before rethrowing keeps the closed connection from staying in the
                    // holder after a failure.
                    db.currentConnection().remove();
                    throw error;
                }

                if (CommandExecutor.halted) {
                    return;
                }

                db.currentConnection().remove();
            }
        } catch (Throwable undeclared) {
            // rethrowUnchecked lets checked exceptions leave execute, which declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    private static final void initMessages() {
        if (!CommandExecutor.halted) {
            CommandExecutor.messages = new String[] { StringDecoder.decode("", 656498647), StringDecoder.decode("", -660986664), StringDecoder.decode("", -163459825), StringDecoder.decode("", -207969771)};
            ;
        }
    }

    /**
     * The cast to T is unchecked, so the given Throwable is thrown as it is, checked or not; the
     * RuntimeException return type only lets callers write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
