package welsara;

/** The argument, permission and lookup steps that the commands share. A failed step ends the command with a message. */
final class Diagnostics {
    private static final Object STATE = new Object();
    private static final Messages NO_PERMISSION = new Messages("no-permission");
    private static final Messages USAGE = new Messages("usage");

    private Diagnostics() {
    }

    public static Object state() {
        return STATE;
    }

    public static Object getState() {
        return STATE;
    }

    /** The player key that a command argument names: a name, uuid or address. */
    public static String resolveTarget(BaseTask task, String argument) {
        if (argument == null || argument.isBlank()) {
            throw new ValueException(USAGE);
        }
        return argument.trim();
    }

    /** The sender holds one of the permissions, or the task ends with the no-permission message. */
    public static void record(BaseTask task, CommandSender2 sender, String[] permissions) {
        for (String permission : permissions) {
            if (sender.hasPermission(permission)) {
                return;
            }
        }
        throw new ValueException(NO_PERMISSION);
    }

    public static String resolveName(BaseTask task, String argument) {
        return resolveTarget(task, argument);
    }

    public static String normalizeName(BaseTask task, String argument) {
        return resolveTarget(task, argument);
    }

    /** The online player of the name, or null. */
    public static CommandSender2 findOnline(BaseTask task, String name) {
        for (CommandSender2 player : task.getPlugin().getOnlinePlayers()) {
            if (name.equalsIgnoreCase(player.getName())) {
                return player;
            }
        }
        return null;
    }

    public static void checkPermission(AbstractCommand command, String permission) {
        if (!command.getSender().hasPermission(permission)) {
            throw new ValueException(NO_PERMISSION);
        }
    }

    /** The server that a listing is limited to: the argument after the player, or none. */
    public static String getFilter(BaseTask task, CommandSender2 sender, String[] args) {
        return args.length > 1 ? args[1] : null;
    }

    /** The server that a search is limited to: the argument after the player, unless it is the last one and a page number. */
    public static String resolveServer(BaseTask task, CommandSender2 sender, String[] args) {
        return args.length == 2 && args[1].matches("\\d+") ? null : getFilter(task, sender, args);
    }

    /**
     * The player record of the key in the running command's session; a required one that is unknown ends the command,
     * any other unknown key stands for itself: a name, or a uuid without a name.
     */
    public static Permission lookupTarget(BaseTask task, String target, boolean required) {
        Storage session = task.getPlugin().getService(ConfigProvider.class).current().get();
        Permission found = session == null ? null : session.find(target);
        if (found == null && required) {
            throw BaseTask.reporter.error();
        }
        if (found == null) {
            return IdentifierUtils.isUuid(target) ? new Permission(null, target, null, null) : new Permission(target, null, null, null);
        }
        return found;
    }

    public static Permission lookupTarget(BaseTask task, String target, boolean required, int defaults, Object marker) {
        return lookupTarget(task, target, (defaults & 2) != 0 || required);
    }

    /** At least one argument, or the command ends with its usage. */
    public static void requireArgs(AbstractCommand command, String[] args, String usage, int defaults, Object marker) {
        if (args.length == 0) {
            throw new ValueException((defaults & 2) != 0 || usage == null ? USAGE : usage);
        }
    }

    public static void report(AbstractCommand command, String[] args, String usage, int defaults, Object marker) {
        requireArgs(command, args, usage, defaults, marker);
    }

    public static void checkArguments(AbstractCommand command, String[] args, String usage, int defaults, Object marker) {
        requireArgs(command, args, usage, defaults, marker);
    }

    /** Sends the message to the other servers of the network on the message bus, as a message of the type. */
    public static void broadcast(BaseTask task, CommandType type, CharSequence message) {
        ((Counter) task.getDatabase().counter().get()).send(type, String.valueOf(message));
    }

    /** An announcement that was sent to those with its permission, written to the log with its scope. */
    public static void report(BaseTask task, CommandType scope, CharSequence message) {
        task.getPlugin().getLogger().info("[" + scope.getName() + "] " + message);
    }
}
