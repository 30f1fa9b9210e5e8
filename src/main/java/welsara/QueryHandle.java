/*
 * Carries a prepared statement together with the SQL text it was built from. Closing the handle
 * closes the statement, so it fits a try-with-resources block.
 */
package welsara;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class QueryHandle implements AutoCloseable {
    private final PreparedStatement statement;
    private final String sql;

    public QueryHandle(PreparedStatement statement, String sql) {
        this.statement = statement;
        this.sql = sql;
    }

    public PreparedStatement getStatement() {
        return statement;
    }

    public String getSql() {
        return sql;
    }

    /**
     * Per JDBC, this is -1 when the current result is a result set or there are no more results.
     */
    public int getUpdateCount() throws SQLException {
        return statement.getUpdateCount();
    }

    @Override
    public void close() throws SQLException {
        statement.close();
    }
}
