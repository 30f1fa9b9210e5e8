package welsara;

/** The number of mutes in the database, for a placeholder. */
final class ReplaceServer extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceServer(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        return Counter.create(counter, ContextType.MUTE, false, 0, null);
    }
}
