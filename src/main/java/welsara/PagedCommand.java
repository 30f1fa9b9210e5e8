package welsara;

/** A command whose results are listed by page: its listPage does the work. */
abstract class PagedCommand extends AbstractCommand {
    PagedCommand(String name, Plugin2 owner) {
        super(name, owner);
    }

    @Override
    public void execute(CommandSender2 sender, String[] args) {
        listPage(sender, args);
    }

    public abstract void listPage(CommandSender2 sender, String[] args);
}
