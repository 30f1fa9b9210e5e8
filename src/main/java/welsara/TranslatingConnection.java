/*
 * Connection wrapper that passes each JDBC call on and, when it fails with SQLException, throws
 * whatever translateException returns for it instead. Statement creation, commit and rollback,
 * getMetaData, isClosed and the catalog, schema, read-only, auto-commit, isolation and
 * network-timeout setters run through the ConnectionWrapper superclass; the remaining calls,
 * including the matching getters, go straight to the delegate. The two setClientInfo overloads
 * have no catch, so their exception reaches the caller unchanged. All state lives in the
 * superclass, which the constructor fills.
 */
package welsara;

import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.sql.Wrapper;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

public final class TranslatingConnection extends ConnectionWrapper implements Wrapper, AutoCloseable, Connection {
    @Override
    public void setCatalog(String catalog) throws SQLException {
        try {
            // Routed through the superclass, while getCatalog reads the delegate directly.
            super.setCatalog(catalog);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    /**
     * Passes every argument, including the initial readOnly and autoCommit values and the
     * openStatements list, to ConnectionWrapper unchanged; this class adds no fields of its own.
     */
    protected TranslatingConnection(Connection2 entry, Connection connection, FixedList openStatements, ConnectionSettings settings, long timestamp, boolean readOnly, boolean autoCommit) {
        super(entry, connection, openStatements, settings, timestamp, readOnly, autoCommit);
    }

    @Override
    public void setHoldability(int holdability) throws SQLException {
        try {
            // Unlike the other setters, this one skips the superclass and changes the delegate
            // directly.
            this.delegate.setHoldability(holdability);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public boolean isReadOnly() throws SQLException {
        try {
            // Asks the delegate, not the superclass, even though setReadOnly goes through the
            // superclass.
            return this.delegate.isReadOnly();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public NClob createNClob() throws SQLException {
        // Returned exactly as the delegate made it; only the failure path is translated.
        try {
            return this.delegate.createNClob();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public Clob createClob() throws SQLException {
        try {
            return this.delegate.createClob();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void setReadOnly(boolean readOnly) throws SQLException {
        try {
            // Goes through the superclass, like the other setters except setHoldability and
            // setTypeMap.
            super.setReadOnly(readOnly);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public boolean isValid(int timeout) throws SQLException {
        try {
            // The timeout is in seconds per JDBC and goes on unchanged; a negative value is left
            // for the delegate to reject, and that SQLException is translated too.
            return this.delegate.isValid(timeout);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public int getHoldability() throws SQLException {
        try {
            return this.delegate.getHoldability();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void abort(Executor executor) throws SQLException {
        try {
            // Sent straight to the delegate with no superclass involvement, unlike isClosed, which
            // is answered by the superclass.
            this.delegate.abort(executor);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public Savepoint setSavepoint(String name) throws SQLException {
        try {
            // Savepoints come from the delegate unwrapped, so rollback(Savepoint) and
            // releaseSavepoint receive the delegate's own object.
            return this.delegate.setSavepoint(name);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        try {
            // Statement creation goes through the superclass, whose result is returned as is; only
            // a failure is translated.
            return super.prepareStatement(sql);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        // No try block: the SQLClientInfoException, which carries the properties that failed,
        // reaches the caller untranslated.
        this.delegate.setClientInfo(properties);
    }

    @Override
    public void setClientInfo(String name, String value) throws SQLClientInfoException {
        // Same as the Properties overload but for one name and value, again without translation.
        this.delegate.setClientInfo(name, value);
    }

    @Override
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        try {
            // The column names pick the generated keys to return; the superclass builds the
            // statement.
            return super.prepareStatement(sql, columnNames);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public String getClientInfo(String name) throws SQLException {
        try {
            // Unlike the setClientInfo overloads, a failure here is translated.
            return this.delegate.getClientInfo(name);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public SQLXML createSQLXML() throws SQLException {
        try {
            return this.delegate.createSQLXML();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        try {
            // Returns the delegate's warning chain; clearWarnings also goes to the delegate, so
            // both act on the same chain.
            return this.delegate.getWarnings();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void rollback(Savepoint savepoint) throws SQLException {
        try {
            // Savepoint rollback goes through the superclass, while setSavepoint and
            // releaseSavepoint call the delegate directly.
            super.rollback(savepoint);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        try {
            return super.prepareStatement(sql, autoGeneratedKeys);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        try {
            // Result-set type and concurrency constants from ResultSet pass on unchanged.
            return super.prepareStatement(sql, resultSetType, resultSetConcurrency);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        try {
            // Routed through the superclass; getAutoCommit reads the delegate instead.
            super.setAutoCommit(autoCommit);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void setTypeMap(Map map) throws SQLException {
        try {
            // The map is handed to the delegate as given, and getTypeMap reads it back from the
            // delegate.
            this.delegate.setTypeMap(map);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void setSchema(String schema) throws SQLException {
        try {
            // Goes through the superclass; getSchema reads the delegate directly.
            super.setSchema(schema);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public Map getTypeMap() throws SQLException {
        try {
            return this.delegate.getTypeMap();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public int getNetworkTimeout() throws SQLException {
        try {
            // The value is in milliseconds as the delegate reports it; setNetworkTimeout goes
            // through the superclass.
            return this.delegate.getNetworkTimeout();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void clearWarnings() throws SQLException {
        try {

            this.delegate.clearWarnings();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        try {
            // The third int is the holdability, such as ResultSet.HOLD_CURSORS_OVER_COMMIT.
            return super.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void setTransactionIsolation(int level) throws SQLException {
        try {
            // The level is a Connection.TRANSACTION_* constant; it goes through the superclass,
            // but getTransactionIsolation reads the delegate.
            super.setTransactionIsolation(level);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        try {
            // Takes a savepoint from this connection's setSavepoint, which are delegate objects.
            this.delegate.releaseSavepoint(savepoint);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        try {
            return this.delegate.createStruct(typeName, attributes);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public CallableStatement prepareCall(String sql) throws SQLException {
        try {
            // Callable statements are created through the superclass, like prepared statements.
            return super.prepareCall(sql);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public String nativeSQL(String sql) throws SQLException {
        try {
            // Only converts the SQL text through the delegate; no statement is created.
            return this.delegate.nativeSQL(sql);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        try {
            return super.prepareCall(sql, resultSetType, resultSetConcurrency);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        try {
            // typeName and elements go to the delegate unchanged, and the returned Array is not
            // wrapped.
            return this.delegate.createArrayOf(typeName, elements);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        try {
            return super.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public String getSchema() throws SQLException {
        try {
            return this.delegate.getSchema();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        try {
            // One-based indexes of the columns whose generated keys should be returned.
            return super.prepareStatement(sql, columnIndexes);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException {
        try {
            // Unlike most getters this one goes through the superclass, so the caller receives
            // whatever object the superclass returns.
            return super.getMetaData();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public Blob createBlob() throws SQLException {
        try {
            return this.delegate.createBlob();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public int getTransactionIsolation() throws SQLException {
        try {
            return this.delegate.getTransactionIsolation();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public Properties getClientInfo() throws SQLException {
        try {
            // Returns the delegate's Properties object directly; no copy is made here.
            return this.delegate.getClientInfo();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void rollback() throws SQLException {
        try {
            // Full rollback through the superclass; a failure is translated just as commit's is.
            super.rollback();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        try {
            return super.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public boolean isClosed() throws SQLException {
        try {
            // Answered by the superclass rather than the delegate, unlike isValid.
            return super.isClosed();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public Statement createStatement() throws SQLException {
        try {
            // The no-argument form leaves type, concurrency and holdability at their JDBC
            // defaults.
            return super.createStatement();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public Savepoint setSavepoint() throws SQLException {
        try {
            // Unnamed savepoint, which the delegate identifies by id rather than name.
            return this.delegate.setSavepoint();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void commit() throws SQLException {
        try {
            // Commit goes through the superclass; a failure is translated before it reaches the
            // caller.
            super.commit();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public String getCatalog() throws SQLException {
        try {
            return this.delegate.getCatalog();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        try {
            return super.createStatement(resultSetType, resultSetConcurrency);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public boolean getAutoCommit() throws SQLException {
        try {
            return this.delegate.getAutoCommit();
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }

    @Override
    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
        try {
            // The executor runs the timeout work and milliseconds sets the limit; both pass
            // through the superclass.
            super.setNetworkTimeout(executor, milliseconds);
        }
        catch (SQLException e) {
            throw translateException(e);
        }
    }
}
