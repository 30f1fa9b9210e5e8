// Stand-in for org.bukkit.command.TabExecutor (Bukkit API).
package org.bukkit.command;

public interface TabExecutor extends CommandExecutor, TabCompleter {
}
