package welsara;

import java.util.ArrayList;
import java.util.List;

/**
 * BungeeCord: loads the plug-in's listeners (each PluginListener class with a Plugin2 constructor: the chat mute check
 * and DisconnectListener, the online-player source that registers itself) when PluginBootstrap starts, and takes them
 * out when it stops.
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
                listeners.addAll(factory.createInstances(type.asSubclass(PluginListener.class), new Class[] {Plugin2.class}, new Object[] {plugin}));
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
