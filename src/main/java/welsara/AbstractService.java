/*
 * Base of the plug-in's services: it holds the owning plug-in, its lifecycle hooks do nothing, and
 * isActive reports true.
 */
package welsara;

public abstract class AbstractService {
    protected final Plugin2 plugin;

    public AbstractService(Plugin2 plugin) {
        this.plugin = plugin;
    }

    public void onLoad() {
    }

    public void start() {
    }

    public void stop() {
    }

    public void clear() {
    }

    public boolean isActive() {
        return true;
    }
}
