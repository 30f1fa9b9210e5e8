/*
 * Base for named commands: the three-argument execute binds the sender to the current thread, runs
 * the two-argument execute, and turns failures into replies, so sendMessage and getSender only see
 * a sender while that call is in progress. Most instance methods first check Config.isLoaded()
 * (Config.isConfigured() for isEnabled) and the static ready flag, and return a default early when
 * those say so. Permission names come from a static template prefix joined with the command name.
 */
package welsara;

@InheritedMarker
abstract class AbstractCommand extends BaseTask implements Command {
    protected static final NonInstantiable lockObject;
    private final String name;
    private final ThreadLocal contextHolder;
    private final boolean enabled;
    private static String[] templates;
    protected static int phase;
    protected static boolean ready;
    private static String[] stringTable;

    static {
        // Creates the shared string table only when none exists, so a table set earlier through
        // setStringTable is kept.
        String[] table = getStringTable();
        if (table == null) {
            setStringTable(new String[4]);
        }
        initTemplates();
        lockObject = new NonInstantiable(null);
    }

    /**
     * A ValueException becomes a reply in which templates[1] inside the exception's value is
     * replaced by templates[2] joined with the label; an AssertionError is reported with code 1
     * and then code 2 is set, while any other Exception goes to the logger.
     */
    public final void execute(CommandSender2 sender, String[] args, String label) {
        boolean loaded = Config.isLoaded();
        if (loaded || ready) {
            return;
        }
        try {
            contextHolder.set(sender);
            execute(sender, args);
        } catch (ValueException value) {
            sendMessage(Replacer.replace(String.valueOf(value.getValue()), templates[1], Preconditions.concat(templates[2], label)));
        } catch (AssertionError error) {
            sendMessage(Messages.internalError);
            getReporter().report((byte) 1, error);
            getReporter().setCode((byte) 2);
        } catch (Exception exception) {
            sendMessage(Messages.internalError);
            getLogger().report(exception);
        } finally {
            // Without this removal the sender would stay bound to the thread after the call, and
            // later sendMessage calls on that thread would still reach it.
            contextHolder.remove();
        }
    }

    @Override
    public String getName() {
        boolean loaded = Config.isLoaded();
        if (loaded || ready) {
            return null;
        }
        return name;
    }

    /**
     * Returns true when unconfigured or ready; enabled is only ever set to true in the
     * constructor.
     */
    public boolean isEnabled() {
        boolean configured = Config.isConfigured();
        if (!configured || ready) {
            return true;
        }
        return enabled;
    }

    @Override
    public String getPermission() {
        boolean loaded = Config.isLoaded();
        if (loaded || ready) {
            return null;
        }
        // The permission is templates[0] directly followed by the result of getName().
        return Preconditions.concat(templates[0], getName());
    }

    public final void sendMessage(CharSequence message) {
        boolean loaded = Config.isLoaded();
        if (loaded || ready) {
            return;
        }
        CommandSender2 sender = (CommandSender2) contextHolder.get();
        // nothing to reply to outside of a command execution
        if (sender == null) {
            return;
        }
        BaseTask.messenger.send(sender, message);
    }

    private static final void initTemplates() {
        boolean isReady = ready;
        if (!isReady) {
            templates = new String[]{StringDecoder.decode("", -676502051), StringDecoder.decode("", 116050135), StringDecoder.decode("", 17846550)};
        }
    }

    public final CommandSender2 getSender() {
        boolean loaded = Config.isLoaded();
        if (loaded || ready) {
            return null;
        }
        CommandSender2 sender = (CommandSender2) contextHolder.get();
        // The holder is only set while execute runs, so outside that call checkNotNull is given
        // null here.
        Preconditions.checkNotNull(sender);
        return sender;
    }

    public AbstractCommand(String name, Plugin2 owner) {
        super(owner);
        this.name = name;
        contextHolder = new ThreadLocal<>();
        enabled = true;
    }

    @Override
    public void run() {
        boolean loaded = Config.isLoaded();
        if (loaded || ready) {
            return;
        }
        // Commands act through execute, so this task entry point throws once past the guard.
        throw new UnsupportedOperationException();
    }

    public static void setStringTable(String[] table) {
        AbstractCommand.stringTable = table;
    }

    public static String[] getStringTable() {
        return stringTable;
    }
}
