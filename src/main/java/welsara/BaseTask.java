package welsara;

public abstract class BaseTask implements Runnable {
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
}
