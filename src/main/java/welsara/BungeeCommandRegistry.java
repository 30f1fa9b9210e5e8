package welsara;

import java.util.Collection;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.plugin.Plugin;

/**
 * BungeeCord: each command of the registry becomes a BungeeCord command of the served PluginManager; it runs the
 * command for the sender off the calling thread (SqlBatchTask on the plug-in's executor).
 */
@Marker(value = 1)
final class BungeeCommandRegistry extends AbstractCommandRegistry {
    BungeeCommandRegistry(Plugin2 plugin) {
        super(plugin);
    }

    @Override
    public void start() {
        super.start();
        Collection commands = getCommandList();
        for (Object command : commands) {
            ((Plugin) plugin).getProxy().getPluginManager().registerCommand((Plugin) plugin, new ProxyCommand((AbstractCommand) command));
        }
    }

    @Override
    public void stop() {
        ((Plugin) plugin).getProxy().getPluginManager().unregisterCommands((Plugin) plugin);
    }

    private final class ProxyCommand extends net.md_5.bungee.api.plugin.Command {
        private final AbstractCommand command;

        ProxyCommand(AbstractCommand command) {
            super(command.getName(), command.getPermission());
            this.command = command;
        }

        @Override
        public void execute(CommandSender sender, String[] args) {
            plugin.execute(new SqlBatchTask(plugin.getSender(sender), args, command, getName()));
        }
    }
}
