package welsara;

/** The number of punishments of every type in the database, for a placeholder. */
final class ReplaceDuration extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceDuration(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        return Counter.create(counter, null, false, 0, null);
    }
}
