package welsara;

/** Base of the import jobs: they run on their own and report to a sender. */
abstract class CloudMessenger implements Runnable {
    static final Messaging output = Messaging.INSTANCE;
    private final Plugin2 plugin;

    protected CloudMessenger(Plugin2 plugin) {
        this.plugin = plugin;
    }

    public Plugin2 getPlugin() {
        return plugin;
    }
}
