package welsara;

final class ActionCallback extends BaseSource implements Action {
    protected final BroadcastTask owner;
    protected final String label;
    protected static int state;
    protected static boolean bypass;

    @Override
    public Object handle(Object o) {
        String flag = Settings2.flag();
        boolean bl = bypass;
        if (flag != null && !bl) {
            this.dispatch((Storage) o);
            return Singleton.INSTANCE;
        }
        return null;
    }

    public final void dispatch(Storage it) {
        String flag = Settings2.flag();
        boolean bl = bypass;
        if (flag != null && !bl) {
            Diagnostics.broadcast((BaseTask) this.owner, CommandType.NOTIFY, (CharSequence) this.label);
        }
    }

    ActionCallback(BroadcastTask broadcastTask, String label) {
        super(1);
        int st = state;
        // states 1 and 2 never get past this point
        if (st == 1 || st == 2) {
            while (true) {
            }
        }
        this.owner = broadcastTask;
        this.label = label;
    }
}
