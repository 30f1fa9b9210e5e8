// Stand-in for org.bukkit.plugin.ServicePriority (Bukkit API).
package org.bukkit.plugin;

public enum ServicePriority {
    Lowest, Low, Normal, High, Highest
}
