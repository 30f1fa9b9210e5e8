package welsara;

/** A command whose results are listed by page: its run2 does the work. */
abstract class PagedCommand extends AbstractCommand {
    PagedCommand(String name, Plugin2 owner) {
        super(name, owner);
    }

    @Override
    public void execute(CommandSender2 sender, String[] args) {
        run2(sender, args);
    }

    public abstract void run2(CommandSender2 sender, String[] args);
}
