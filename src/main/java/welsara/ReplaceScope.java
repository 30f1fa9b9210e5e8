package welsara;

/** The number of kicks in the database, for a placeholder. */
final class ReplaceScope extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceScope(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        return Counter.create(counter, ContextType.KICK, false, 0, null);
    }
}
