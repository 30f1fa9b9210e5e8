/*
 * Permission hook that sends a notice to a fixed recipient when a command check asks for exactly
 * the watched permission name and the command group's check accepts this handler; every path
 * returns true, so it never blocks anything. The notice is built by formatting messages[0] with
 * the permission name through Messages.remoteCommand, then replacing messages[1] with the settings
 * value.
 */
package welsara;

final class PermissionMessageHandler implements PermissionCheck {
    protected final CommandGroup checker;
    protected final CommandSender2 recipient;
    protected final Settings settings;
    protected final String permissionName;
    protected static boolean ready = false;

    static {
        PermissionMessageHandler.initMessages();
    }
    protected static int phase;

    private static String[] messages;

    private static final void initMessages() {
        boolean readyFlag = ready;
        if (!readyFlag) {
            messages = new String[]{StringDecoder.decode("", -1801763686), StringDecoder.decode("", 251837731)};
        }
    }

    PermissionMessageHandler(String permissionName, CommandGroup checker, CommandSender2 recipient, Settings settings) {
        this.permissionName = permissionName;
        this.checker = checker;
        this.recipient = recipient;
        this.settings = settings;
    }

    @Override
    public boolean isAllowed(CommandInfo command, CommandType type, String permission) {
        boolean configured = Config.isConfigured();
        // When unconfigured or ready, returns at once and sends no notice.
        if (!configured || ready) {
            return true;
        }
        // checker.check runs only after the type and the permission name both match, because &&
        // stops at the first false.
        if (type == CommandType.COMMAND
                && Preconditions.areEqual(permission, permissionName)
                && checker.check(this)) {
            String text = Messages.remoteCommand.format(messages[0], permissionName);
            CharSequence message = Replacer.replace(text, messages[1], settings.value);
            BaseTask.messenger.send(recipient, message);
        }
        return true;
    }
}
