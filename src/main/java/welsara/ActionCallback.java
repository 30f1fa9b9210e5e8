/*
 * Wraps a broadcast owner and a label as an Action. When handling a value, it needs
 * Settings2.flag() to be non-null and bypass to be off. It then treats the value as a Storage,
 * sends a NOTIFY broadcast for the owner with the label, and returns the shared Singleton
 * instance. Otherwise handle returns null.
 */
package welsara;

final class ActionCallback extends BaseSource implements Action {
    protected final BroadcastTask owner;
    protected final String label;
    protected static int state;
    protected static boolean bypass;

    @Override
    public Object handle(Object value) {
        String flag = Settings2.flag();
        boolean bypassed = bypass;
        if (flag != null && !bypassed) {
            // The cast throws ClassCastException for a non-Storage value, and dispatch repeats the
            // same flag and bypass test before broadcasting.
            this.dispatch((Storage) value);
            return Singleton.INSTANCE;
        }
        return null;
    }

    public final void dispatch(Storage storage) {
        String flag = Settings2.flag();
        boolean bypassed = bypass;
        if (flag != null && !bypassed) {
            Diagnostics.broadcast(this.owner, CommandType.NOTIFY, this.label);
        }
    }

    ActionCallback(BroadcastTask owner, String label) {
        super(1);
        int currentState = state;
        // states 1 and 2 never get past this point
        if (currentState == 1 || currentState == 2) {
            while (true) {
            }
        }
        this.owner = owner;
        this.label = label;
    }
}
