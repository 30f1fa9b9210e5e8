package welsara;

public final class SqlBatchTask implements Runnable
{
    private final CommandSender2 context;
    private final String[] arguments;
    private final AbstractCommand executor;
    private final String sqlText;
    protected static boolean guard;
    
    @Override
    public void run() {
        if (Config.isHalted() || SqlBatchTask.guard) {
            return;
        }
        this.executor.execute(this.context, this.arguments, this.sqlText);
    }
    
    public SqlBatchTask(final CommandSender2 context, final String[] arguments, final AbstractCommand executor, final String sqlText) {
        this.context = context;
        this.arguments = arguments;
        this.executor = executor;
        this.sqlText = sqlText;
    }
}
