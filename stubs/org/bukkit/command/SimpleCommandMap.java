// Stand-in for org.bukkit.command.SimpleCommandMap (Bukkit API): commands by lower-case label, prefixed label and alias.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleCommandMap implements CommandMap {
    /**
     * Starts empty here, while Bukkit's map, built with a Server, registers its own built-in
     * commands when it is constructed.
     */
    protected final Map<String, Command> knownCommands = new ConcurrentHashMap<>();

    @Override
    public void registerAll(String fallbackPrefix, List<Command> commands) {
        if (commands != null) {
            for (Command command : commands) {
                register(fallbackPrefix, command);
            }
        }
    }

    @Override
    public boolean register(String fallbackPrefix, Command command) {
        return register(command.getName(), fallbackPrefix, command);
    }

    @Override
    public boolean register(String label, String fallbackPrefix, Command command) {
        label = label.toLowerCase(Locale.ROOT).trim();
        fallbackPrefix = fallbackPrefix.toLowerCase(Locale.ROOT).trim();
        boolean registered = add(label, command, false);
        knownCommands.put(fallbackPrefix + ":" + label, command);
        // An alias that loses a clash stays in the command's alias list here, while Bukkit removes
        // it from that list.
        for (String alias : command.getAliases()) {
            add(alias.toLowerCase(Locale.ROOT).trim(), command, true);
            knownCommands.put(fallbackPrefix + ":" + alias.toLowerCase(Locale.ROOT).trim(), command);
        }
        if (!registered) {
            command.setLabel(fallbackPrefix + ":" + label);
        }
        return registered;
    }

    private boolean add(String label, Command command, boolean alias) {
        if (alias && knownCommands.containsKey(label)) {
            return false;
        }
        // A taken label stays with its first command here, while Bukkit hands it to the newer
        // command unless the holder's own label is that label.
        return knownCommands.putIfAbsent(label, command) == null || knownCommands.get(label) == command;
    }

    @Override
    public boolean dispatch(CommandSender sender, String commandLine) throws CommandException {
        // a line that starts with a space names the empty label
        String[] words = commandLine.split(" ");
        if (words.length == 0) {
            return false;
        }
        String label = words[0].toLowerCase(Locale.ROOT);
        Command command = getCommand(label);
        if (command == null) {
            return false;
        }
        try {
            command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
        } catch (CommandException e) {
            throw e;
        } catch (Throwable e) {
            throw new CommandException("Unhandled exception executing '" + commandLine + "' in " + command, e);
        }
        return true;
    }

    @Override
    public void clearCommands() {
        knownCommands.clear();
    }

    @Override
    public Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String commandLine) throws IllegalArgumentException {
        int space = commandLine.indexOf(' ');
        List<String> result = new ArrayList<>();
        if (space == -1) {
            String prefix = commandLine.toLowerCase(Locale.ROOT);
            for (Map.Entry<String, Command> entry : knownCommands.entrySet()) {
                if (entry.getKey().startsWith(prefix) && entry.getValue().testPermissionSilent(sender)) {
                    result.add("/" + entry.getKey());
                }
            }
            return result;
        }
        Command command = getCommand(commandLine.substring(0, space));
        if (command == null || !command.testPermissionSilent(sender)) {
            return null;
        }
        String[] args = commandLine.substring(space + 1).split(" ", -1);
        return command.tabComplete(sender, commandLine.substring(0, space), args);
    }

    public Map<String, Command> getKnownCommands() {
        return knownCommands;
    }
}
