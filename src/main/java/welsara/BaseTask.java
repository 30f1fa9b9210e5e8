package welsara;

public abstract class BaseTask implements Runnable {
    static final Messaging messenger = Messaging.INSTANCE;
    static final MessageSender messageSender = new MessageSender();
    static final Reporter reporter = new Reporter();
    static final LogSink logSink = new LogSink();
    static final LogSink logger = logSink;
    static final java.util.function.Consumer<Object> OUTPUT = message -> {
        throw new ValueException(message);
    };
    private static int[] flags;
    private final Plugin2 plugin;

    protected BaseTask(Plugin2 plugin) {
        this.plugin = plugin;
    }

    public Plugin2 getPlugin() {
        return plugin;
    }

    public Plugin2 plugin() {
        return plugin;
    }

    public Plugin2 getCore() {
        return plugin;
    }

    public Plugin2 getScheduler() {
        return plugin;
    }

    public Config2 getLogger() {
        return plugin.getService(Config2.class);
    }

    public Config2 getReporter() {
        return getLogger();
    }

    public ConfigProvider getDatabase() {
        return plugin.getService(ConfigProvider.class);
    }

    public Config3 getConfig() {
        return plugin.getConfig();
    }

    public PlayerProfile getProfile() {
        return plugin.getService(PlayerProfile.class);
    }

    /** The sender a task runs for: one that is given none runs for the console, which speaks for the server. */
    public CommandSender2 getSender() {
        return plugin.getSender();
    }

    /** Announces and enforces punishments. */
    public PunishmentHandler getDispatcher() {
        return new PunishmentHandler();
    }

    public ConfigProvider getProvider() {
        return getDatabase();
    }

    public ConfigProvider database() {
        return getDatabase();
    }

    /** The database manager: the status lookup and its settings, the locale of the command's arguments. */
    public ConfigProvider getManager() {
        return getDatabase();
    }

    public ConfigProvider getContext() {
        return getDatabase();
    }

    /** The online players and the console. */
    public Plugin2 getCommandContext() {
        return plugin;
    }

    public Messaging getMessenger() {
        return messenger;
    }

    public Messaging getRenderer() {
        return messenger;
    }

    /** The chat lock. */
    public SessionManager getCache() {
        return plugin.getService(SessionManager.class);
    }

    public static void sendMessage(Object target, Object message) {
        messenger.send(target, String.valueOf(message));
    }

    public static void send(Object target, Object message) {
        sendMessage(target, message);
    }

    /** Guard holders of the flow checks: current and getMarker always return null. */
    public static Object current() {
        return null;
    }

    public static Object getMarker() {
        return null;
    }

    public static void setFlags(int[] value) {
        flags = value;
    }
}
