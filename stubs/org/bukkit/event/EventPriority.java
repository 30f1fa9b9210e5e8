// Stand-in for org.bukkit.event.EventPriority (Bukkit API).
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
