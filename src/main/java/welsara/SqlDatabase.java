/*
 * Storage implementation that keeps no data. Queries return empty lists or result sets, lookups
 * return null or false, writes are ignored, and direct JDBC access (metadata, statements, prepared
 * statements, single-row mapping) throws UnsupportedOperationException. Among the methods shown,
 * only close touches the wrapped Connection, and currentTime reads the system clock.
 */
package welsara;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;
import java.util.List;

// Storage whose operations do nothing and return empty or fixed results.
public final class SqlDatabase extends Storage {

	/**
	 * Within this class, the connection handed to Storage is used again only by close, through
	 * getConnection.
	 */
	public SqlDatabase(Plugin2 plugin, Connection connection) {
		super(plugin, connection);
	}

	@Override
	public DatabaseMetaData getMetaData() {
		throw new UnsupportedOperationException();
	}

	@Override
	public Statement createStatement() {
		throw new UnsupportedOperationException();
	}

	@Override
	public StatementBinder prepareStatement(CharSequence query) {
		throw new UnsupportedOperationException();
	}

	public ReadOnlyResultSet buildQuery(Permission query) {
		return Fallbacks.newResultSet();
	}

	@Override
	public ResultSet openResultSet(String query) {
		// A new ReadOnlyResultSet is returned whatever the query text is.
		return new ReadOnlyResultSet();
	}

	@Override
	public long currentTime() {
		// Real wall-clock milliseconds, unlike the neighbouring methods that return fixed values.
		return System.currentTimeMillis();
	}

	@Override
	public long elapsedSince(String key, long since) {
		return (0x1038020e9f603be3L ^ 0x2d77db844d78bf4L) & 0xf9b992f9192d5d2L ^ 0x20feadbc5fcc0fcL
				^ 0xff7b0c02ab91af11L;
	}

	@Override
	public long getVersion() {
		return (0x3bdce517cc7aabe7L ^ 0x16f78b2a96b3053bL ^ 0x2745f45b2199c3beL) >>> 30 ^ 0x29ba6999L;
	}

	public void bindConnection(Connection connection, Permission query, boolean flag) {
		
	}

	@Override
	public List queryRows(String query, int limit) {
		return ContextHolder.newList();
	}

	/**
	 * The query is ignored both here and in buildQuery, so this yields whatever
	 * Fallbacks.newResultSet supplies.
	 */
	public ResultSet executeQuery(Permission query) {
		return buildQuery(query);
	}

	@Override
	public boolean hasKey(String key) {
		return false;
	}

	public boolean isValid(Permission query, String value) {
		return false;
	}

	@Override
	public boolean isConnected() {
		// Reports a live connection even though no query reaches a database, so status checks on
		// this storage pass.
		return true;
	}

	public void logCommand(String table, String value, CommandType type) {
		
	}

	public void recordCommand(CommandType type, CharSequence text, long time) {
		
	}

	@Override
	public void setTimestamp(String key, long value) {
		
	}

	public long insertAll(Collection entries, long id) {
		// The given id comes back unchanged, as if no rows were added.
		return id;
	}

	public Collection selectRange(ContextType type, Number from, Number to) {
		return ContextHolder.newList();
	}

	@Override
	public void setAutoCommit(boolean value) {
		
	}

	@Override
	public void flush() {
		
	}

	@Override
	public QueryHandle prepareQuery(String sql) {
		// No handle is produced; passing this null to getUpdateCount still gives 0 because the
		// argument is ignored.
		return null;
	}

	@Override
	public int getUpdateCount(QueryHandle query) {
		return 0;
	}

	public void logEntry(String table, String name, CharSequence text, Punishment punishment, boolean flag) {
		
	}

	public void logEntry(String table, String name, CharSequence text, Punishment punishment) {
		
	}

	public boolean updateEntry(Punishment punishment) {
		return false;
	}

	public void updateRecord(String table, String field, String value, boolean notify) {
		
	}

	public Punishment findPunishment(String table, ContextType type, String value) {
		return null;
	}

	@Override
	public Punishment findPunishment(String table, String name, ContextType type, String value, boolean active, boolean flag) {
		return null;
	}

	public Punishment reload(Punishment punishment, boolean flag) {
		return null;
	}

	public Punishment mapRow(ResultSet rs, ContextType context) {
		// Single-row mapping throws, whereas mapRows below returns an empty list without reading
		// the result set.
		throw new UnsupportedOperationException();
	}

	public List mapRows(ResultSet rs, ContextType context) {
		return ContextHolder.newList();
	}

	public List listRelated(Punishment punishment, int limit) {
		return ContextHolder.newList();
	}

	@Override
	public List searchRecords(String table, ContextType type, String value, int limit) {
		return ContextHolder.newList();
	}

	public List listBySender(CommandSender2 sender, ContextType type, boolean active, int limit) {
		return ContextHolder.newList();
	}

	@Override
	public List listEntries(String table, String name, ContextType type, String value, boolean active, int limit) {
		return ContextHolder.newList();
	}

	@Override
	public List listTable(String table) {
		return ContextHolder.newList();
	}

	public long countRows(Permission query, boolean flag) {
		return 7404157304774726960L << 7 & 0x5f5d50e27831de18L ^ 0x404c406218009800L;
	}

	public long countEntries(ContextType type) {
		return (0x690cef2c3ca4ae1bL | 0x3789306c578c80a5L) << 8 >> 15 >>> 3 ^ 0x19fe962300e618c7L ^ 0x601755cdbf9f3ecL;
	}

	@Override
	public void close() {
		// Closes the underlying connection if one is present; any Throwable, such as an
		// SQLException, propagates unchanged through sneakyThrow, so close needs no throws clause.
		try {
			Connection connection = getConnection();
			if (connection != null) {
				connection.close();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown as is; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
