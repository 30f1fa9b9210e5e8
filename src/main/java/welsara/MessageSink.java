package welsara;

/**
 * The hooks that messages and checks reach outside the plug-in through: Vault's permission and chat services on
 * Bukkit (none when Vault is missing), and the server scopes that a punishment applies to.
 */
public final class MessageSink extends AbstractService {
    private static MessageSink[] guard;
    public Object permissionHook;
    public Object chatHook;
    public Object base;
    public Object query;

    public MessageSink(Plugin2 plugin) {
        super(plugin);
    }

    public static MessageSink[] getGuard() {
        return guard;
    }

    @Override
    public void start() {
        if (plugin.getPlatformType() == 0) {
            permissionHook = RuntimeGuard.INSTANCE.getServiceProvider("net.milkbowl.vault.permission.Permission");
            chatHook = RuntimeGuard.INSTANCE.getServiceProvider("net.milkbowl.vault.chat.Chat");
        }
    }

    public void setDisabled(boolean disabled) {
        if (disabled) {
            permissionHook = null;
            chatHook = null;
        } else {
            start();
        }
    }

    public boolean accepts(String scope, String server) {
        return covers(scope, server);
    }

    /** Whether a punishment of the given scope (none or "*": every server) applies on the named server. */
    static boolean covers(String scope, String server) {
        return scope == null || scope.isEmpty() || scope.equals("*") || scope.equalsIgnoreCase(server);
    }

    public void send(CommandSender2 sender, String message) {
        sender.sendMessage(message);
    }
}
