// Stand-in for org.bukkit.event.Event (Bukkit API): base of the events.
package org.bukkit.event;

public abstract class Event {
}
