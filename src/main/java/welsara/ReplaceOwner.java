package welsara;

/** The number of bans in the database, for a placeholder. */
final class ReplaceOwner extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceOwner(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        return Counter.create(counter, ContextType.BAN, false, 0, null);
    }
}
