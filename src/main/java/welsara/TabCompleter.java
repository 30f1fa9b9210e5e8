package welsara;

import java.util.Collection;
import java.util.List;

/** A command that lists its results by page; Dispatcher holds the shared steps. */
interface TabCompleter {
    /** The reply to a page number that is not one. */
    CharSequence usage();

    /** Shows the page of the entries found for the target. */
    void execute(Permission target, String[] args, List entries, AbstractCommand command);

    /** The page that the arguments ask for; the arguments that name it are added to used. */
    int complete(AbstractCommand command, String[] args, Collection used);
}
