/*
 * Runs SQL over one JDBC connection against tables named TableNames.prefix plus meta, players and
 * punishments. Statements are built with prepare, bound by chaining StatementBinder setters in
 * placeholder order, and run by the ConfigProvider from database(). That provider comes from the
 * constructor or is looked up lazily. Result sets become lowercase-keyed maps in rows, then
 * Punishment or Permission objects in mapRow and toPlayer. Methods without a throws clause pass
 * SQLException to fail, which rethrows unless the handler accepts it. close ends the connection,
 * so an instance serves one unit of work.
 */
package welsara;

import java.io.Closeable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A database session: one pooled connection, handed to each database action and closed after it. */
public abstract class Storage implements Closeable {
    /**
     * A single zero-length array that state, snapshot, getFlags and getStatuses all return, so
     * each of them hands back the same instance with no elements.
     */
    private static final int[] FLAGS = new int[0];
    /** How many punishments of a type a page of the search holds. */
    static final int SEARCH_PAGE = 10;
    protected final Plugin2 plugin;
    /**
     * Owned by this session: close() closes it, and every statement built here is prepared on it.
     */
    protected final Connection connection;
    /**
     * Null after the first constructor until database() fetches it from the plugin's services; set
     * directly by the second constructor.
     */
    private ConfigProvider database;

    protected Storage(Plugin2 plugin, Connection connection) {
        this.plugin = plugin;
        this.connection = connection;
    }

    /**
     * Delegates first so plugin and connection are set, then stores the given provider so
     * database() never needs the service lookup.
     */
    Storage(ConfigProvider database, Connection connection) {
        this(database.plugin(), connection);
        this.database = database;
    }

    public static int[] state() {
        return FLAGS;
    }

    public static int[] snapshot() {
        return FLAGS;
    }

    public static int[] getFlags() {
        return FLAGS;
    }

    public static int[] getStatuses() {
        return FLAGS;
    }

    /**
     * Bit 8 of defaults resets keepDate to false. For example, defaults 8 with keepDate true
     * stores the current time as seen.
     */
    public static void record(Storage storage, String uuid, String name, String address, boolean keepDate, int defaults, Object marker) {
        storage.record(uuid, name, address, (defaults & 8) == 0 && keepDate);
    }

    public ErrorHandler logger() {
        // Looked up from the plugin's services on each call rather than cached.
        return plugin.getService(ErrorHandler.class);
    }

    public ConfigProvider database() {
        if (database == null) {
            database = plugin.getService(ConfigProvider.class);
        }
        return database;
    }

    public Plugin2 getPlatform() {
        return plugin;
    }

    public Connection getConnection() {
        return connection;
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }

    public boolean isConnected() {
        // A SQLException from isClosed counts as not connected instead of propagating.
        try {
            return !connection.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }

    public DatabaseMetaData getMetaData() throws SQLException {
        return connection.getMetaData();
    }

    public Statement createStatement() throws SQLException {
        return connection.createStatement();
    }

    /**
     * Callers bind parameters by chaining setters in the order of the ? markers, as in
     * setString(key).setLong(value) for "(?, ?)", and close the binder with try-with-resources.
     */
    public StatementBinder prepare(String sql) throws SQLException {
        return new StatementBinder(connection.prepareStatement(sql), sql, null);
    }

    public StatementBinder prepareStatement(CharSequence sql) throws SQLException {
        return prepare(sql.toString());
    }

    public QueryHandle prepareQuery(String sql) throws SQLException {
        return new QueryHandle(connection.prepareStatement(sql), sql);
    }

    public int getUpdateCount(QueryHandle query) throws SQLException {
        return query.getUpdateCount();
    }

    /**
     * The caller owns the returned ResultSet and must close it.
     */
    public ResultSet openResultSet(String sql) throws SQLException {
        return createStatement().executeQuery(sql);
    }

    /**
     * setMaxRows caps the rows fetched, and a limit of 0 means no cap under JDBC. Rows are 0-based
     * arrays while JDBC columns count from 1: with 3 columns, row[0..2] come from getObject(1..3).
     */
    public List<Object[]> queryRows(String sql, int limit) throws SQLException {
        try (StatementBinder statement = prepare(sql)) {
            statement.getStatement().setMaxRows(limit);
            try (ResultSet result = database().query(statement)) {
                List<Object[]> rows = new ArrayList<>();
                int columns = result.getMetaData().getColumnCount();
                while (result.next()) {
                    Object[] row = new Object[columns];
                    for (int i = 0; i < columns; i++) {
                        row[i] = result.getObject(i + 1);
                    }
                    rows.add(row);
                }
                return rows;
            }
        }
    }

    public List<Map<String, Object>> listTable(String table) throws SQLException {
        // The name is appended to the SQL text rather than bound, so only identifier-shaped names
        // pass. For example, "players" reads welsara_players, while "a.b" or "x y" fail with
        // SQLException before any statement is prepared.
        if (!table.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            throw new SQLException("bad table name: " + table);
        }
        try (StatementBinder statement = prepare("SELECT * FROM " + TableNames.prefix + table);
             ResultSet result = database().query(statement)) {
            return rows(result);
        }
    }

    public void setAutoCommit(boolean autoCommit) {
        try {
            // Errors go through fail, so a handled error leaves the auto-commit mode unchanged
            // without throwing.
            connection.setAutoCommit(autoCommit);
        } catch (SQLException e) {
            fail(e);
        }
    }

    public void flush() {
        try {
            // Commits only when auto-commit is off; in auto-commit mode each statement is already
            // committed and JDBC rejects an explicit commit.
            if (!connection.getAutoCommit()) {
                connection.commit();
            }
        } catch (SQLException e) {
            fail(e);
        }
    }

    public void update() {
        // Same as flush: commits pending work when auto-commit is off.
        flush();
    }

    public long getVersion() throws SQLException {
        // Reads the meta key schema_version, giving 0 when no such row exists.
        return getValue("schema_version", 0L);
    }

    public boolean hasKey(String key) throws SQLException {
        // A null fallback lets a missing key be told apart from a stored 0.
        return getValue(key, null) != null;
    }

    public void setTimestamp(String key, long value) throws SQLException {
        // MERGE with KEY (meta_key) replaces the row for an existing key or inserts a new one, so
        // each key keeps one value.
        try (StatementBinder statement = prepare(
                "MERGE INTO " + TableNames.prefix + "meta (meta_key, meta_value) KEY (meta_key) VALUES (?, ?)")) {
            database().update(statement.setString(key).setLong(value));
        }
    }

    public long elapsedSince(String key, long since) throws SQLException {
        Long stored = getValue(key, null);
        // Returns -1 when the key was never stored. For example, stored 1000 and since 4000 give
        // 3000.
        return stored == null ? -1L : since - stored;
    }

    private Long getValue(String key, Long fallback) throws SQLException {
        try (StatementBinder statement = prepare("SELECT meta_value FROM " + TableNames.prefix + "meta WHERE meta_key = ?");
             ResultSet result = database().query(statement.setString(key))) {
            // Only the first matching row is read; the fallback is returned when there is none.
            return result.next() ? Long.valueOf(result.getLong(1)) : fallback;
        }
    }

    /** Remembers that a player used a name (and address): one row per uuid and name, the last time seen. */
    public void record(String uuid, String name, String address, boolean keepDate) {
        // Taken once so the UPDATE and the fallback INSERT store the same time.
        long now = currentTime();
        // keepDate changes the SQL text itself: "seen = seen" keeps the stored date, otherwise a
        // placeholder takes the new time. The statement therefore has 3 or 4 parameters, and the
        // binding below must follow the same branch. COALESCE keeps the stored address when the
        // given one is null.
        try (StatementBinder update = prepare(
                "UPDATE " + TableNames.prefix + "players SET address = COALESCE(?, address), seen = "
                        + (keepDate ? "seen" : "?") + " WHERE uuid = ? AND name = ?")) {
            update.setString(address);
            // Binds the time only when the SQL above contains its placeholder; binding it anyway
            // would shift uuid and name onto the wrong markers.
            if (!keepDate) {
                update.setTimestamp(new Timestamp(now));
            }
            // When a row for this uuid and name already exists, the update is enough; the insert
            // runs only when no row matched.
            if (database().update(update.setString(uuid).setString(name)) > 0) {
                return;
            }
            try (StatementBinder insert = prepare(
                    "INSERT INTO " + TableNames.prefix + "players (uuid, name, address, seen) VALUES (?, ?, ?, ?)")) {
                // A new row always gets the current time as seen, even with keepDate set, since
                // there is no earlier date to keep.
                database().update(insert.setStrings(uuid, name, address).setTimestamp(new Timestamp(now)));
            }
        } catch (SQLException e) {
            fail(e);
        }
    }

    /** Every name, uuid and address seen together with the given name, uuid or address, newest first. */
    public List<Map<String, Object>> lookupHistoryRows(String key) throws SQLException {
        // The one key is bound to all three placeholders, so a uuid, a name (matched
        // case-insensitively) or an address all find rows, newest seen first.
        try (StatementBinder statement = prepare(
                "SELECT uuid, name, address, seen FROM " + TableNames.prefix + "players"
                        + " WHERE uuid = ? OR LOWER(name) = LOWER(?) OR address = ? ORDER BY seen DESC")) {
            try (ResultSet result = database().query(statement.setStrings(key, key, key))) {
                return rows(result);
            }
        }
    }

    /** The latest row of a player by uuid or name, or null. */
    public Map<String, Object> findRow(String key) throws SQLException {
        List<Map<String, Object>> rows = lookupHistoryRows(key);
        // Relies on the ORDER BY seen DESC above: the first row is the newest.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long insertPunishment(String type, String uuid, String target, String reason, String server, String operator,
                                 String scope, String note, long start, long end, boolean silent, boolean byIp, boolean active) throws SQLException {
        String sql = "INSERT INTO " + TableNames.prefix + "punishments (type, uuid, target, reason, server, operator, scope, note,"
                + " start_time, end_time, silent, by_ip, active) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        // prepare() does not ask for generated keys, so this statement is built directly with
        // RETURN_GENERATED_KEYS. The 13 setters follow the column order of the INSERT.
        try (StatementBinder statement = new StatementBinder(connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS), sql, null)) {
            database().update(statement.setStrings(type, uuid, target).setStrings(reason, server, operator).setString(scope)
                    .setString(note).setLong(start).setLong(end).setBoolean(silent).setBoolean(byIp).setBoolean(active));
            try (ResultSet keys = statement.getStatement().getGeneratedKeys()) {
                // -1 when the driver returns no generated key.
                return keys.next() ? keys.getLong(1) : -1L;
            }
        }
    }

    /**
     * Punishment rows of a type (null: any) whose uuid or target matches (null: any), optionally only the active
     * ones that have not ended, newest first.
     */
    public List<Map<String, Object>> selectPunishments(String type, String uuid, String target, boolean activeOnly, int limit) throws SQLException {
        // "WHERE 1 = 1" lets every filter below start with AND whether or not an earlier one was
        // added. values collects the bind values in the same order as the ? markers appended.
        StringBuilder sql = new StringBuilder("SELECT * FROM " + TableNames.prefix + "punishments WHERE 1 = 1");
        List<Object> values = new ArrayList<>();
        if (type != null) {
            sql.append(" AND type = ?");
            values.add(type);
        }
        // With both given, a row matches on either the uuid or the target, compared
        // case-insensitively.
        if (uuid != null && target != null) {
            sql.append(" AND (uuid = ? OR LOWER(target) = LOWER(?))");
            values.add(uuid);
            values.add(target);
        } else if (uuid != null) {
            sql.append(" AND uuid = ?");
            values.add(uuid);
        } else if (target != null) {
            sql.append(" AND LOWER(target) = LOWER(?)");
            values.add(target);
        }
        if (activeOnly) {
            // An end_time of zero or below counts as never ending; otherwise the end must still be
            // in the future.
            sql.append(" AND active = TRUE AND (end_time <= 0 OR end_time > ?)");
            values.add(currentTime());
        }
        // id DESC breaks ties between punishments with the same start time.
        sql.append(" ORDER BY start_time DESC, id DESC");
        try (StatementBinder statement = prepare(sql.toString())) {
            for (Object value : values) {
                // The current time added above is the only Long in values, so every other entry is
                // bound as a String.
                if (value instanceof Long) {
                    statement.setLong((Long) value);
                } else {
                    statement.setString((String) value);
                }
            }
            // A limit of zero or below returns every matching row.
            if (limit > 0) {
                statement.getStatement().setMaxRows(limit);
            }
            try (ResultSet result = database().query(statement)) {
                return rows(result);
            }
        }
    }

    /** Punishment rows whose target, reason or operator contains the text. */
    public List<Map<String, Object>> searchPunishments(String text, String type, int limit) throws SQLException {
        // The text is lowercased to match the LOWER columns, and LIKE wildcards are escaped with
        // '!'. '!' is doubled first so the escapes added after it are not doubled again. For
        // example, "50%_a!" becomes "%50!%!_a!!%".
        String like = "%" + text.toLowerCase().replace("!", "!!").replace("%", "!%").replace("_", "!_") + "%";
        try (StatementBinder statement = prepare(
                "SELECT * FROM " + TableNames.prefix + "punishments WHERE (? IS NULL OR type = ?) AND (LOWER(target) LIKE ? ESCAPE '!'"
                        + " OR LOWER(reason) LIKE ? ESCAPE '!' OR LOWER(operator) LIKE ? ESCAPE '!') ORDER BY start_time DESC, id DESC")) {
            if (limit > 0) {
                statement.getStatement().setMaxRows(limit);
            }
            // type is bound twice for "? IS NULL OR type = ?", so a null type matches every row.
            try (ResultSet result = database().query(statement.setString(type).setString(type).setStrings(like, like, like))) {
                return rows(result);
            }
        }
    }

    public boolean removePunishment(long id, String removedBy, String reason, String server) throws SQLException {
        try (StatementBinder statement = prepare(
                "UPDATE " + TableNames.prefix + "punishments SET active = FALSE, removed_by = ?, removal_reason = ?,"
                        + " removal_server = ? WHERE id = ? AND active = TRUE")) {
            // Only active rows are updated, so removing an already removed or unknown id returns
            // false.
            return database().update(statement.setStrings(removedBy, reason, server).setLong(id)) > 0;
        }
    }

    public long countPunishments(String type) throws SQLException {
        try (StatementBinder statement = prepare(
                "SELECT COUNT(*) FROM " + TableNames.prefix + "punishments WHERE ? IS NULL OR type = ?")) {
            try (ResultSet result = database().query(statement.setString(type).setString(type))) {
                // COUNT(*) always yields one row, so next() is not checked; a null type counts
                // every punishment.
                result.next();
                return result.getLong(1);
            }
        }
    }

    /**
     * The newest punishment in effect for the uuid or name whose scope covers the server; arguments whose bit is set
     * in defaults take their default: any type, any server.
     */
    public static Punishment findPunishment(Storage storage, String uuid, String target, ContextType type, String server,
                                            boolean byIpOnly, boolean includeInactive, int defaults, Object marker) {
        // Each bit resets one argument: 4 type to null, 8 server to null, 16 byIpOnly to false, 32
        // includeInactive to false. For example, defaults 12 searches any type on any server.
        return storage.findPunishment(uuid, target,
                (defaults & 4) == 0 ? type : null,
                (defaults & 8) == 0 ? server : null,
                (defaults & 16) == 0 && byIpOnly,
                (defaults & 32) == 0 && includeInactive);
    }

    public Punishment findPunishment(String uuid, String target, ContextType type, String server, boolean byIpOnly, boolean includeInactive) {
        // Walks all matching punishments newest first (limit 0) and returns the first whose scope
        // covers the server by MessageSink.covers; a null server skips that test. When byIpOnly is
        // set, the punishment must also be by IP.
        for (Punishment punishment : punishments(uuid, target, type, !includeInactive, 0)) {
            if ((server == null || MessageSink.covers(punishment.getScope(), server)) && (!byIpOnly || punishment.isByIp())) {
                return punishment;
            }
        }
        return null;
    }

    /** Stores the name and address a player joined with. */
    public void send(String name, java.util.UUID uuid, String address, boolean keepDate) {
        record(uuid.toString(), name, address, keepDate);
    }

    public void add(Punishment punishment) {
        // Same as insert.
        insert(punishment);
    }

    public void insert(Punishment punishment) {
        try {
            // The generated id is discarded. A null reason stays null rather than becoming the
            // text "null". Errors go through fail.
            insertPunishment(punishment.getType().name(), punishment.getUuid(), punishment.getTarget(),
                    punishment.getReason() == null ? null : punishment.getReason().toString(), punishment.getServer(),
                    punishment.getOperator(), punishment.getScope(), punishment.getNote(), punishment.getStart(),
                    punishment.getEnd(), punishment.isSilent(), punishment.isByIp(), punishment.isPermanent());
        } catch (SQLException e) {
            fail(e);
        }
    }

    /** Every name, uuid and address seen together with the key, newest first. */
    public List<Permission> lookupHistory(String key) {
        // If the query fails and fail accepts the error, an empty list is returned.
        List<Permission> history = new ArrayList<>();
        try {
            for (Map<String, Object> row : lookupHistoryRows(key)) {
                history.add(toPlayer(row));
            }
        } catch (SQLException e) {
            fail(e);
        }
        return history;
    }

    public Permission find(String key) {
        try {
            // Null both when no row matches and when fail accepts a query error.
            Map<String, Object> row = findRow(key);
            return row == null ? null : toPlayer(row);
        } catch (SQLException e) {
            fail(e);
            return null;
        }
    }

    public boolean isExhausted() {
        return database().isExhausted();
    }

    public boolean isUnavailable() {
        // The opposite of isConnected.
        return !isConnected();
    }

    /**
     * Punishments of a player: HISTORY, DEFAULT and ACTIVE mean every type (ACTIVE only those in effect);
     * any other type only that one.
     */
    public List<Punishment> punishments(String uuid, String target, ContextType type, boolean activeOnly, int limit) {
        // A null type is treated like HISTORY, DEFAULT and ACTIVE: no type filter.
        boolean anyType = type == null || type == ContextType.HISTORY || type == ContextType.DEFAULT || type == ContextType.ACTIVE;
        List<Punishment> found = new ArrayList<>();
        try {
            for (Map<String, Object> row : selectPunishments(anyType ? null : type.name(), uuid, target,
                    activeOnly || type == ContextType.ACTIVE, limit)) {
                found.add(mapRow(row));
            }
        } catch (SQLException e) {
            fail(e);
        }
        return found;
    }

    /** A player's punishments of a type on a server (null: any), the inactive ones too when asked, newest first. */
    public List<Punishment> listEntries(String target, String uuid, ContextType type, String server, boolean includeInactive, int limit) {
        List<Punishment> found = new ArrayList<>();
        // The server filter runs after the query and limit, so fewer than limit entries can come
        // back. It also compares the punishment's server exactly, unlike findPunishment's scope
        // check.
        for (Punishment punishment : punishments(uuid, target, type, !includeInactive, limit)) {
            if (server == null || server.equals(punishment.getServer())) {
                found.add(punishment);
            }
        }
        return found;
    }

    /** The mute cache of this server. */
    public SessionManager cache() {
        return plugin.getService(SessionManager.class);
    }

    /** The page (of SEARCH_PAGE, newest first; 0: all) of the punishments of the type (null: any) that mention the text. */
    public List<Punishment> searchRecords(String text, ContextType type, String server, int page) {
        List<Punishment> found = new ArrayList<>();
        // Rows to pass over before the page starts. Page 3 gives skip 20 and collects matches 21
        // to 30; page 1 gives 0. Page 0 gives -10, so nothing is skipped and, with no break, every
        // match is returned.
        int skip = (page - 1) * SEARCH_PAGE;
        try {
            // Limit 0 fetches every match, so paging happens here in memory.
            for (Map<String, Object> row : searchPunishments(text, type == null ? null : type.name(), 0)) {
                Punishment punishment = mapRow(row);
                // Because && short-circuits, skip is counted down only for rows on the requested
                // server, so pages count filtered rows.
                if ((server == null || server.equals(punishment.getServer())) && skip-- <= 0) {
                    found.add(punishment);
                    if (page > 0 && found.size() >= SEARCH_PAGE) {
                        break;
                    }
                }
            }
        } catch (SQLException e) {
            fail(e);
        }
        return found;
    }

    /**
     * Keys are the lowercased column names built by rows. ContextType.valueOf throws
     * IllegalArgumentException for a type name the enum lacks. The last constructor argument is
     * end minus start, so start 1000 and end 4000 give 3000.
     */
    static Punishment mapRow(Map<String, Object> row) {
        Punishment punishment = new Punishment(ContextType.valueOf((String) row.get("type")), (String) row.get("uuid"),
                (String) row.get("target"), (String) row.get("reason"), (String) row.get("server"),
                (String) row.get("operator"), (String) row.get("scope"), (String) row.get("note"),
                ((Number) row.get("start_time")).longValue(), ((Number) row.get("end_time")).longValue(),
                Boolean.TRUE.equals(row.get("silent")), Boolean.TRUE.equals(row.get("by_ip")),
                Boolean.TRUE.equals(row.get("active")),
                ((Number) row.get("end_time")).longValue() - ((Number) row.get("start_time")).longValue());
        punishment.setActive(Boolean.TRUE.equals(row.get("active")));
        punishment.setRemovedBy((String) row.get("removed_by"));
        punishment.setRemovalReason((String) row.get("removal_reason"));
        punishment.setRemovalServer((String) row.get("removal_server"));
        return punishment;
    }

    private static Permission toPlayer(Map<String, Object> row) {
        // Kept only when the driver returns a java.util.Date, which includes java.sql.Timestamp;
        // any other value becomes null.
        Object seen = row.get("seen");
        return new Permission((String) row.get("name"), (String) row.get("uuid"), (String) row.get("address"),
                seen instanceof Date ? (Date) seen : null);
    }

    /**
     * Column labels are lowercased so lookups such as "start_time" work whatever case the driver
     * reports. LinkedHashMap keeps the column order, and an empty result gives an empty list.
     */
    static List<Map<String, Object>> rows(ResultSet result) throws SQLException {
        ResultSetMetaData meta = result.getMetaData();
        int columns = meta.getColumnCount();
        List<Map<String, Object>> rows = new ArrayList<>();
        while (result.next()) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (int i = 1; i <= columns; i++) {
                row.put(meta.getColumnLabel(i).toLowerCase(), result.getObject(i));
            }
            rows.add(row);
        }
        return rows;
    }

    protected void fail(SQLException e) {
        // When handleError returns true the error is treated as handled and swallowed. Otherwise
        // it is rethrown unchecked, so it still escapes methods that declare no SQLException.
        if (!database().handleError(e)) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        try {
            // A failure while closing also goes through fail.
            connection.close();
        } catch (SQLException e) {
            fail(e);
        }
    }
}
