package welsara;

import java.sql.SQLException;

/** The number of kicks in the database, for a placeholder. */
final class ReplaceScope extends BaseSource implements Supplier {
    private final Counter counter;

    ReplaceScope(Counter counter) {
        super(0);
        this.counter = counter;
    }

    @Override
    public Object get() {
        try {
            return counter.countPunishments(ContextType.KICK.name());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
