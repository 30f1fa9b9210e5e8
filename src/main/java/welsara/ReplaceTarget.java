package welsara;

import java.sql.SQLException;

/** The number of warnings in the database, for a placeholder. */
final class ReplaceTarget extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceTarget(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        try {
            return counter.countPunishments(ContextType.WARNING.name());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
