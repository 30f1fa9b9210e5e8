package welsara;

import java.io.Closeable;
import java.sql.SQLException;

public final class CommandExecutor extends AbstractCommand {

    private static String[] messages;
    protected static int phase2;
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
                int phase = CommandExecutor.phase2;
                MessageSender messageSender = BaseTask.messageSender;

                if (args.length == 0) {
                    messageSender.handle(Messages.MISSING_ARGUMENT);
                    throw new AccessDeniedException();
                }

                String name = Diagnostics.resolveName(this, (String) ArrayAccess.first(args));
                int limit = ArgumentParser.getInt(args, 1, this.getPlugin().getSettings().getDefaultLimit());
                LookupRequest result = (new LookupRequest(this, name, sender, false, limit)).run();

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
                        db.currentConnection().set(connection);
                        Closeable connection1 = (Closeable) connection;
                        Throwable throwable2 = null;

                        try {
                            try {
                                Messages baseMessage;

                                if (!sender.isConsole() && this.getPlugin().getSettings().isSimpleOutput()) {
                                    baseMessage = Messages.RESULT_HEADER;
                                } else if (sender.hasPermission(CommandExecutor.messages[1])) {
                                    baseMessage = Messages.RESULT_HEADER_DETAILED;
                                } else {
                                    baseMessage = Messages.RESULT_HEADER;
                                }

                                Messages base = baseMessage;
                                String s1 = result.hasCount() ? Messages.RESULT_COUNT.format(CommandExecutor.messages[2], Integer.valueOf(result.getCount())) : result.getLabel();
                                CharSequence s5 = base.format(CommandExecutor.messages[3], s1);
                                Permission permission = result.getPermission();

                                Preconditions.checkNotNull(permission);
                                s5 = Replacer.processPermission(s5, permission);
                                BaseTask.messageSender.send(sender, s5);
                                BaseTask.messageSender.send(sender, result.getDetails());
                            } catch (Throwable throwable3) {
                                if (CommandExecutor.halted) {
                                    return;
                                }

                                throwable2 = throwable3;
                                throw throwable3;
                            }
                        } catch (Throwable throwable4) {
                            if (CommandExecutor.halted) {
                                return;
                            }

                            Closeables.closeFinally(connection1, throwable2);
                            throw throwable4;
                        }

                        Closeables.closeFinally(connection1, throwable2);
                    } catch (SQLException sql) {
                        if (CommandExecutor.halted) {
                            return;
                        }

                        if (!db.handleError(sql)) {
                            throw sql;
                        }
                    }
                } catch (Throwable throwable5) {
                    if (CommandExecutor.halted) {
                        return;
                    }

                    if (phase > 0 && phase <= 18) {
                        // these phases never leave this loop
                        while (true) {
                        }
                    }

                    db.currentConnection().remove();
                    throw throwable5;
                }

                if (CommandExecutor.halted) {
                    return;
                }

                db.currentConnection().remove();
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private static final void initMessages() {
        if (!CommandExecutor.halted) {
            CommandExecutor.messages = new String[] { StringDecoder.decode("", 656498647), StringDecoder.decode("", -660986664), StringDecoder.decode("", -163459825), StringDecoder.decode("", -207969771)};
            ;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
