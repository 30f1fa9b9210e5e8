/*
 * Joins ListenerBase with BungeeCord's Listener type without adding members.
 */
package welsara;

import net.md_5.bungee.api.plugin.Listener;

@Revision(value = 1)
interface PluginListener extends ListenerBase, Listener {
}
