package welsara;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * BungeeCord: loads the plug-in's listeners (each PluginListener class with a Plugin2 constructor: the chat mute check
 * and DisconnectListener, the online-player source that registers itself) when PluginBootstrap starts, and takes them
 * out when it stops. A listener that cannot be created is logged and left out.
 */
@Marker(value = 1)
final class Handler extends AbstractService {
    private final List<PluginListener> listeners = new ArrayList<>();

    Handler(Plugin2 plugin) {
        super(plugin);
    }

    void load() {
        InstanceFactory factory = plugin.getInstanceFactory();
        for (Class<?> type : factory.classes()) {
            if (PluginListener.class.isAssignableFrom(type) && !type.isInterface()) {
                try {
                    listeners.addAll(factory.createInstances(type.asSubclass(PluginListener.class), new Class[] {Plugin2.class}, new Object[] {plugin}));
                } catch (RuntimeException | LinkageError e) {
                    plugin.getLogger().log(Level.SEVERE, "cannot load " + type.getSimpleName(), e);
                }
            }
        }
        for (PluginListener listener : listeners) {
            if (listener instanceof PlayerSource) {
                ((PlayerSource) listener).refresh();
            } else {
                plugin.registerListeners(new Listenable[] {listener});
            }
        }
    }

    @Override
    public void stop() {
        for (PluginListener listener : listeners) {
            if (listener instanceof PlayerSource) {
                ((PlayerSource) listener).unregister();
            } else {
                plugin.unregisterListeners(new Listenable[] {listener});
            }
        }
        listeners.clear();
    }
}
