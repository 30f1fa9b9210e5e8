// Stand-in for org.bukkit.plugin.RegisteredServiceProvider (Bukkit API).
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
    private final Class<T> service;
    private final T provider;

    /**
     * Bukkit's constructor also takes a service priority and the owning plugin; this stub keeps
     * neither.
     */
    public RegisteredServiceProvider(Class<T> service, T provider) {
        this.service = service;
        this.provider = provider;
    }

    public Class<T> getService() {
        return service;
    }

    public T getProvider() {
        return provider;
    }
}
