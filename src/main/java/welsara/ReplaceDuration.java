package welsara;

import java.sql.SQLException;

/** The number of punishments of every type in the database, for a placeholder. */
final class ReplaceDuration extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceDuration(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        try {
            return counter.countPunishments(null);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
