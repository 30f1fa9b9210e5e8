package welsara;

import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.api.plugin.Plugin;

public final class BungeePlugin extends Plugin implements Plugin2 {
    private final PluginServices services = new PluginServices(this);

    public BungeePlugin() {
    }

    /** For a host that gives the plug-in its proxy and description directly instead of through its class loader. */
    BungeePlugin(net.md_5.bungee.api.ProxyServer proxy, net.md_5.bungee.api.plugin.PluginDescription description) {
        super(proxy, description);
    }

    @Override
    public void onEnable() {
        services.enable(getDescription().getName());
    }

    @Override
    public void onDisable() {
        services.disable();
    }

    @Override
    public PluginServices services() {
        return services;
    }

    @Override
    public byte getPlatformType() {
        return 1;
    }

    @Override
    public String getName() {
        return getDescription().getName();
    }

    @Override
    public void registerListeners(Listenable[] listeners) {
        for (Listenable listener : listeners) {
            if (listener instanceof Listener) {
                getProxy().getPluginManager().registerListener(this, (Listener) listener);
            }
        }
    }

    @Override
    public void unregisterListeners(Listenable[] listeners) {
        for (Listenable listener : listeners) {
            if (listener instanceof Listener) {
                getProxy().getPluginManager().unregisterListener((Listener) listener);
            }
        }
    }
}
