package welsara;

import java.util.Collection;
import java.util.List;

/** The steps that the paged commands (TabCompleter) share: the page argument and the page header and lines. */
final class Dispatcher {
    private Dispatcher() {
    }

    /** The guard values that the paged commands read: no flags, and a mode other than 0. */
    static int currentFlags() {
        return 0;
    }

    static int currentMode() {
        return 1;
    }

    /** The last argument after the first when it is a number, else page 1; a number below 1 ends with the usage. */
    static int completeArgs(TabCompleter self, AbstractCommand command, String[] args, Collection used) {
        String last = args.length > 1 ? args[args.length - 1] : null;
        if (last == null || !last.matches("-?\\d{1,9}")) {
            return 1;
        }
        int page = Integer.parseInt(last);
        if (page < 1) {
            throw new ValueException(self.usage());
        }
        used.add(last);
        return page;
    }

    /** Sends the header with the target's placeholders, then a line for each entry of the page. */
    static void display(TabCompleter self, Permission target, String[] args, List entries, AbstractCommand command) {
        command.sendMessage(Replacer.processPermission(Messages.SEARCH_HEADER, target));
        for (Object entry : entries) {
            Punishment punishment = (Punishment) entry;
            command.sendMessage(Replacer.processPunishment(Messages.forType(punishment.getType()), punishment));
        }
    }

    /** display with the defaults of the arguments whose bit is set: the command itself (8). */
    static void displayDefault(TabCompleter self, Permission target, String[] args, List entries, AbstractCommand command,
                               int defaults, Object marker) {
        self.execute(target, args, entries, (defaults & 8) != 0 ? (AbstractCommand) self : command);
    }
}
