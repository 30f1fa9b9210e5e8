package welsara;

import java.lang.reflect.Constructor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit: the command registry of the plug-in. Each command that the registry holds under its name is bound to the
 * server's command map as a PluginCommand with the command's permission; a command line runs the command on the
 * plug-in's own threads (SqlBatchTask), off the server thread, as its database work must.
 */
@ClassMarker(value = 0)
final class BukkitCommandRegistry extends AbstractCommandRegistry implements CommandExecutor {
    BukkitCommandRegistry(Plugin2 plugin) {
        super(plugin);
    }

    @Override
    void registerCommands() {
        super.registerCommands();
        JavaPlugin owner = (JavaPlugin) plugin;
        for (Object each : getCommandList()) {
            Command command = (Command) each;
            // a name that several commands register under is bound to the one that the registry keeps for it
            if (getCommand(command.getName()) != command) {
                continue;
            }
            try {
                Constructor<PluginCommand> constructor = PluginCommand.class.getDeclaredConstructor(String.class, Plugin.class);
                constructor.setAccessible(true);
                PluginCommand bound = constructor.newInstance(command.getName(), owner);
                bound.setPermission(command.getPermission());
                bound.setExecutor(this);
                owner.getServer().getCommandMap().register(owner.getName(), bound);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot bind the command " + command.getClass().getSimpleName(), e);
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command bound, String label, String[] args) {
        Command command = getCommand(bound.getName());
        if (command == null) {
            return false;
        }
        plugin.execute(new SqlBatchTask(plugin.getSender(sender), args, (AbstractCommand) command, label));
        return true;
    }
}
