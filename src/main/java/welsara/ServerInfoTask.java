package welsara;

/** Loads a player's mute in effect on a server into the mute cache, on the database thread (ActionSender). */
final class ServerInfoTask extends BaseTask {
    private final String uuid;
    private final String name;
    private final String server;

    ServerInfoTask(Plugin2 plugin, String uuid, String name, String server, String detail) {
        super(plugin);
        this.uuid = uuid;
        this.name = name;
        this.server = server;
    }

    public String uuid() {
        return uuid;
    }

    public String name() {
        return name;
    }

    /** The server whose mutes count; none means this server. */
    public String server() {
        return server;
    }

    @Override
    public void run() {
        plugin().submit(new ActionSender(this));
    }
}
