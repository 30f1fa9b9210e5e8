package welsara;

import java.sql.SQLException;

/** The number of punishments in effect in the database, for a placeholder. */
final class ReplaceReason extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceReason(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        try {
            return counter.selectPunishments(null, null, null, true, 0).size();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
