// Stand-in for org.bukkit.command.CommandSender (Bukkit API).
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    boolean hasPermission(String name);
}
