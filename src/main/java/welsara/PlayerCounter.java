/*
 * PlayerSource backed by the BungeeCord proxy: it counts and lists the players connected to the
 * proxy, converting each ProxiedPlayer to a CommandSender2 through the plugin.
 */
package welsara;

import java.util.Collection;
import java.util.Iterator;

import net.md_5.bungee.api.connection.ProxiedPlayer;

@Marker(value=1) class PlayerCounter extends PlayerSource {

	@Override public int countPlayers() {
		// The cast requires the plugin to be a BungeePlugin; any other Plugin2 throws
		// ClassCastException here.
		BungeePlugin bungee = (BungeePlugin)plugin;
		return bungee.getProxy().getPlayers().size();
	}

	/**
	 * Nothing is cached, since both other methods read the proxy's player collection on each call.
	 */
	@Override public void refresh() {
	}

	@Override public CommandSender2[] listPlayers() {
		BungeePlugin bungee = (BungeePlugin)plugin;
		Collection players = bungee.getProxy().getPlayers();
		// No players returns the shared EMPTY array instead of allocating a zero-length one.
		if (players.isEmpty()) return CommandSender2.EMPTY;
		CommandSender2[] senders = new CommandSender2[players.size()];
		int i = 0;
		for (Iterator it = players.iterator(); it.hasNext();) {
			ProxiedPlayer player = (ProxiedPlayer)it.next();
			senders[i++] = plugin.toSender(player);
		}
		return senders;
	}

	public PlayerCounter(Plugin2 plugin) {
		super(plugin);
	}

}
