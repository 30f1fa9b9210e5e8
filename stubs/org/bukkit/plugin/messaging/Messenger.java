// Stand-in for org.bukkit.plugin.messaging.Messenger (Bukkit API).
package org.bukkit.plugin.messaging;

import org.bukkit.plugin.Plugin;

public interface Messenger {
    void registerOutgoingPluginChannel(Plugin plugin, String channel);

    boolean isOutgoingChannelRegistered(Plugin plugin, String channel);

    /**
     * Bukkit's version returns the listener's registration; this stub returns nothing.
     */
    void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener);
}
