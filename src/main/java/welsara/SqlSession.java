package welsara;

import java.sql.Connection;

/** The session the database manager hands out: a Storage over one pooled H2 connection. */
final class SqlSession extends Storage {
    SqlSession(ConfigProvider database, Connection connection) {
        super(database, connection);
    }
}
