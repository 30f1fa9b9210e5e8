package welsara;

public class ConfigProvider extends AbstractService {
    private volatile long nextCheck;

    public ConfigProvider(Plugin2 plugin) {
        super(plugin);
    }

    public void scheduleAt(long time) {
        nextCheck = time;
    }

    public boolean handleError(Throwable error) {
        plugin.getLogger().log(java.util.logging.Level.SEVERE, error.toString(), error);
        return false;
    }
}
