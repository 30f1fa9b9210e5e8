package welsara;

/** The number of punishments in effect in the database, for a placeholder. */
final class ReplaceReason extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceReason(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        return Counter.create(counter, null, true, 0, null);
    }
}
