/*
 * Base for statements that a ConnectionWrapper hands out. getConnection returns the wrapper, not
 * the driver's connection, and close untracks the underlying statement from the wrapper before
 * closing it.
 */
package welsara;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

abstract class AbstractStatementWrapper implements Statement {
    protected final ConnectionWrapper connection;
    protected final Statement delegate;
    private boolean closed;

    protected AbstractStatementWrapper(ConnectionWrapper connection, Statement statement) {
        this.connection = connection;
        this.delegate = statement;
    }

    @Override
    public Connection getConnection() {
        return connection;
    }

    @Override
    public boolean isClosed() throws SQLException {
        return closed || delegate.isClosed();
    }

    @Override
    public void close() throws SQLException {
        if (closed) {
            return;
        }
        // The wrapper is marked closed before the driver call, so a later close returns early even
        // if this one throws.
        closed = true;
        connection.untrack(delegate);
        try {
            delegate.close();
        } catch (SQLException e) {
            throw connection.translateException(e);
        }
    }
}
