package welsara;

import java.sql.Connection;

/** The session the database manager hands out: a Storage over one pooled H2 connection. */
final class SqlSession extends Counter {
    SqlSession(ConfigProvider database, Connection connection) {
        super(database, connection);
    }
}
