package welsara;

import java.sql.SQLException;

/** The number of bans in the database, for a placeholder. */
final class ReplaceOwner extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceOwner(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        try {
            return counter.countPunishments(ContextType.BAN.name());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
