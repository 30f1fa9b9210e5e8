package welsara;

import java.sql.SQLException;

/** The number of mutes in the database, for a placeholder. */
final class ReplaceServer extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceServer(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        try {
            return counter.countPunishments(ContextType.MUTE.name());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
