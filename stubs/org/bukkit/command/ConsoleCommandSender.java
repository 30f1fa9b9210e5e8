// Stand-in for org.bukkit.command.ConsoleCommandSender (Bukkit API).
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
