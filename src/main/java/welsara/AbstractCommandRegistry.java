/*
 * Finds Command implementations through the plugin's class scanner, indexes them by name and runs
 * them by name. start() builds the list with createCommandList(), then registerCommands() copies
 * it into the name map. getCommand() and execute() read that map, and execute() hands off to
 * runCommand(). Every entry point is gated by the static lifecycle value and the disabled flag.
 * The static initializer moves lifecycle from 0 to 5, so getCheckValue() returns 0 and the gates
 * pass unless disabled is set.
 */
package welsara;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

abstract class AbstractCommandRegistry extends AbstractService {
    private Collection commandList;
    /**
     * Filled only by registerCommands(), so lookups find nothing until start() has run.
     */
    private final Map commandsByName;
    private static String[] names;
    protected static int state;
    protected static boolean disabled;
    private static int lifecycle;

    public AbstractCommandRegistry(Plugin2 plugin) {
        super(plugin);
        this.commandsByName = new HashMap();
        if (state >= 1 && state <= 4) {
            // an unexpected state value stalls here
            while (true) {
            }
        }
    }

    public Collection getCommandList() {
        if (getLifecycle() == 0 || disabled || disabled) {
            return null;
        }
        return this.commandList;
    }

    @Override
    public void start() {
        if (getCheckValue() != 0 || disabled) {
            return;
        }
        if (state >= 1 && state <= 4) {
            // an unexpected state value stalls here
            while (true) {
            }
        }
        // The list must exist before registerCommands(), which throws IllegalStateException on a
        // null list; createCommandList() itself returns null when its gate fails.
        this.commandList = createCommandList();
        registerCommands();
    }

    public @Nullable Command getCommand(String name) {
        if (getLifecycle() == 0 || disabled || disabled) {
            return null;
        }
        return (Command) this.commandsByName.get(name);
    }

    public @Nullable Command get(String name) {
        return getCommand(name);
    }

    /**
     * An unknown name is ignored silently rather than reported to the sender.
     */
    public void execute(CommandSender2 sender, String name, String[] args) {
        if (getLifecycle() == 0 || disabled) {
            return;
        }
        int currentState = state;
        Command command = getCommand(name);
        if (currentState >= 1 && currentState <= 6) {
            // an unexpected state value stalls here
            while (true) {
            }
        }
        if (command == null) {
            return;
        }
        runCommand(command, sender, args);
    }

    public Collection createCommandList() {
        if (getCheckValue() != 0 || disabled || disabled) {
            return null;
        }
        // The class and argument arrays describe one Plugin2 constructor parameter, filled with
        // this registry's plugin for every Command type found.
        return plugin.getClassScanner().createInstances(Command.class, new Class[]{Plugin2.class}, new Object[]{plugin});
    }

    void registerCommands() {
        if (getCheckValue() != 0 || disabled) {
            return;
        }
        if (state >= 1 && state <= 12) {
            // an unexpected state value stalls here
            while (true) {
            }
        }
        Collection commandList = this.commandList;
        if (commandList == null) {
            throw new IllegalStateException();
        }
        Iterator iterator = commandList.iterator();
        while (iterator.hasNext()) {
            Command command = (Command) iterator.next();
            // If two commands share a name, the one iterated later replaces the earlier entry.
            commandsByName.put(command.getName(), command);
        }
    }

    public void runCommand(Command command, CommandSender2 sender, String[] args) {
        if (getCheckValue() != 0 || disabled) {
            return;
        }
        int currentState = state;
        // The third argument is the command's own registered name, which matches the name
        // execute() looked it up by.
        command.execute(sender, args, command.getName());
        if (currentState >= 1 && currentState <= 2) {
            // an unexpected state value stalls here
            while (true) {
            }
        }
    }

    private static final void initNames() {
        if (!disabled) {
            names = new String[]{StringDecoder.decode("", 1473797920)};
        }
    }

    public static int getLifecycle() {
        return lifecycle;
    }

    public static void setLifecycle(int value) {
        lifecycle = value;
    }

    /**
     * Gates compare this against 0: lifecycle 0 gives 104 (blocked), any other lifecycle gives 0.
     */
    public static int getCheckValue() {
        if (getLifecycle() == 0) {
            return 104;
        }
        return 0;
    }

    static {
        // Lifecycle starts at the int default 0, so this runs on first class load.
        if (getLifecycle() == 0) {
            setLifecycle(5);
        }
        initNames();
    }
}
