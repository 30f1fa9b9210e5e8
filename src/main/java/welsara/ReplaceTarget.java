package welsara;

/** The number of warnings in the database, for a placeholder. */
final class ReplaceTarget extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceTarget(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        return Counter.create(counter, ContextType.WARNING, false, 0, null);
    }
}
