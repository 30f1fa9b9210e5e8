/*
 * Runnable that defers a command call. It captures the sender, arguments, command and label at
 * construction and passes them unchanged to command.execute when run, unless Config reports halted
 * or guard is set.
 */
package welsara;

public final class SqlBatchTask implements Runnable
{
    private final CommandSender2 sender;
    private final String[] arguments;
    private final AbstractCommand command;
    private final String label;
    protected static boolean guard;
    
    @Override
    public void run() {
        if (Config.isHalted() || SqlBatchTask.guard) {
            return;
        }
        this.command.execute(this.sender, this.arguments, this.label);
    }
    
    public SqlBatchTask(final CommandSender2 sender, final String[] arguments, final AbstractCommand command, final String label) {
        this.sender = sender;
        this.arguments = arguments;
        this.command = command;
        this.label = label;
    }
}
