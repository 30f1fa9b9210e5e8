package welsara;

import lombok.SneakyThrows;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Level;

/** The database manager: owns the embedded H2 database in the plug-in's data folder and hands out sessions. */
public class ConfigProvider extends AbstractService implements PluginServices.SessionSource {
    static final String DRIVER_CLASS = "org.h2.Driver";
    static final String DATABASE_NAME = "database";
    static final String SCHEMA = "/schema.sql";
    static final int SCHEMA_VERSION = 1;

    public final Plugin2 services;
    private static final ThreadLocal<Storage> CURRENT = new ThreadLocal<>();
    private volatile ConnectionPool pool;
    /** Runs the statements of the sessions; the database is a file, so writes take the file's write lock. */
    private final SqlHelper executor;
    private volatile String timeZone = TimeZone.getDefault().getID();
    private volatile long nextCheck;

    public ConfigProvider(Plugin2 plugin) {
        super(plugin);
        this.services = plugin;
        this.executor = new LockingSqlExecutor(plugin);
    }

    public static boolean isEnabled() {
        return false;
    }

    Plugin2 plugin() {
        return plugin;
    }

    @Override
    public void start() {
        File folder = plugin.getDataFolder();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            plugin.getLogger().severe("cannot create " + folder);
            return;
        }
        try {
            open(new File(folder, DATABASE_NAME), new ConnectionSettings(plugin.getClass().getSimpleName() + " database", 4, 1, 30_000L, 1_800_000L).leakDetection(60_000L));
        } catch (SQLException | IOException | ReflectiveOperationException e) {
            plugin.getLogger().log(Level.SEVERE, "cannot open the database in " + folder, e);
        }
    }

    /** Opens (and on the first start creates) the database whose files start with the given path. */
    void open(File file, ConnectionSettings settings) throws SQLException, IOException, ReflectiveOperationException {
        Driver driver = DriverRepository.findDriver(DRIVER_CLASS, plugin.getDataFolder());
        String url = "jdbc:h2:" + file.getAbsolutePath() + ";MODE=MySQL;DATABASE_TO_LOWER=TRUE;CASE_INSENSITIVE_IDENTIFIERS=TRUE";
        ConnectionPool opened = new ConnectionPool(new DriverDataSource(url, driver, new Properties()), settings);
        pool = opened;
        try (Connection connection = opened.getConnection()) {
            createSchema(connection);
        } catch (SQLException | IOException e) {
            pool = null;
            opened.close();
            throw e;
        }
    }

    private void createSchema(Connection connection) throws SQLException, IOException {
        String script;
        try (InputStream in = ConfigProvider.class.getResourceAsStream(SCHEMA)) {
            if (in == null) {
                throw new IOException("missing resource " + SCHEMA);
            }
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try (Statement statement = connection.createStatement()) {
            String statements = script.replaceAll("(?m)^\\s*--.*$", "").replace("${prefix}", TableNames.prefix);
            for (String sql : statements.split(";")) {
                String trimmed = sql.trim();
                if (!trimmed.isEmpty()) {
                    statement.execute(trimmed);
                }
            }
        }
        try (Storage session = openSession()) {
            if (session.getVersion() < SCHEMA_VERSION) {
                session.setTimestamp("schema_version", SCHEMA_VERSION);
            }
        }
    }

    @Override
    public void stop() {
        ConnectionPool closing = pool;
        pool = null;
        if (closing != null) {
            closing.close();
        }
    }

    public boolean isOpen() {
        return pool != null;
    }

    private ConnectionPool pool() throws SQLException {
        ConnectionPool open = pool;
        if (open == null) {
            throw new SQLException("the database is not open", "08003");
        }
        return open;
    }

    @Override
    public Storage openSession() throws SQLException {
        return new SqlSession(this, pool().getConnection());
    }

    @SuppressWarnings("unchecked")
    @SneakyThrows
    public <T extends Storage> T open(boolean readOnly) {
        Storage session = openSession();
        if (readOnly) {
            try {
                session.getConnection().setReadOnly(true);
            } catch (SQLException e) {
                session.close();
                throw e;
            }
        }
        return (T) session;
    }

    @SneakyThrows
    public <T extends Storage> T open() {
        return open(false);
    }

    @SneakyThrows
    public <T extends Storage> T openConnection(boolean readOnly) {
        return open(readOnly);
    }

    @SneakyThrows
    public <T extends Storage> T connect(boolean readOnly) {
        return open(readOnly);
    }

    @SneakyThrows
    public <T extends Storage> T openStorage() {
        return open(false);
    }

    @SneakyThrows
    public <T extends Storage> T openCounter() {
        return open(false);
    }

    /** The session of this thread if a command opened one, otherwise a new one. */
    @SuppressWarnings("unchecked")
    @SneakyThrows
    public <T extends Storage> T getCounter() {
        Storage session = CURRENT.get();
        return session != null ? (T) session : open(false);
    }

    /** The per-thread slot where a command keeps its open session. */
    public static ThreadLocal<Storage> current() {
        return CURRENT;
    }

    /** Empties a per-thread session slot. */
    public static void update(ThreadLocal<Storage> slot) {
        slot.remove();
    }

    public ThreadLocal<Storage> connectionHolder() {
        return CURRENT;
    }

    public ThreadLocal<Storage> currentConnection() {
        return CURRENT;
    }

    public ThreadLocal<Storage> counter() {
        return CURRENT;
    }

    /** The driver jars in the repository, each keyed by driver name (the file name before its version) and version. */
    public List<StorageKey> getDrivers(DriverRepository repository) {
        List<StorageKey> keys = new ArrayList<>();
        for (File jar : repository.list()) {
            String name = jar.getName().substring(0, jar.getName().length() - ".jar".length());
            int dash = name.lastIndexOf('-');
            keys.add(new StorageKey(dash < 0 ? name : name.substring(0, dash), jar.getPath(), null, dash < 0 ? "" : name.substring(dash + 1)));
        }
        return keys;
    }

    /** The JDBC driver that the key's jar declares (META-INF/services/java.sql.Driver), or null. */
    @SneakyThrows
    public Driver loadDriver(StorageKey key, boolean initialize) {
        URLClassLoader loader = new URLClassLoader(new URL[] {new File(key.getKey()).toURI().toURL()}, Driver.class.getClassLoader());
        for (ServiceLoader.Provider<Driver> provider : ServiceLoader.load(Driver.class, loader).stream().toList()) {
            if (provider.type().getClassLoader() == loader) {
                return (Driver) Class.forName(provider.type().getName(), initialize, loader).getConstructor().newInstance();
            }
        }
        return null;
    }

    /** Tells the keys of the store-entry task (LookupTask) apart: a uuid, or a name or address. */
    static final KeyType lookup = new KeyType();

    static final class KeyType {
        boolean matches(String key) {
            return IdentifierUtils.isUuid(key);
        }

        /** The column of the punishments table that holds the key. */
        String resolve(String key) {
            return matches(key) ? "uuid" : "target";
        }
    }

    /** A uuid key in its dashed form, any other key as it is. */
    public String getId(String key) {
        return lookup.matches(key) ? IdentifierUtils.normalizeUuid(key) : key;
    }

    /** Stores an entry of the type for the key, from now on and without end, as a punishments row on this server. */
    @SneakyThrows
    public void record(Storage session, String type, String description, String targetType, String id, boolean active) {
        session.insertPunishment(type, "uuid".equals(targetType) ? id : null, id, description, getServer(), null, "*", null,
                session.currentTime(), 0L, false, false, active);
    }

    /** This server's name in the network (setting server-name): the scope that its punishments and mutes carry. */
    public String getServer() {
        return plugin.getConfig().getServerName();
    }

    public String getScope() {
        return getServer();
    }

    /** The time that punishments are checked against. */
    public long getOption() {
        return System.currentTimeMillis();
    }

    public boolean isExhausted() {
        ConnectionPool open = pool;
        return open == null || open.idleCount() == 0 && open.size() >= open.settings.maximumPoolSize;
    }

    public String getIdentifier() {
        return "H2 " + DATABASE_NAME;
    }

    public Settings getSettings() {
        return plugin.getSettings();
    }

    /** The locale that command arguments are read in. */
    public Locale getLocale() {
        return Locale.getDefault();
    }

    /** The status of a player by uuid: the types of the punishments in effect, as "ban, mute"; empty when none is. */
    public String lookup(String uuid) {
        Set<String> types = new LinkedHashSet<>();
        try (Storage session = open(true)) {
            for (Punishment punishment : session.punishments(uuid, null, ContextType.ACTIVE, true, 0)) {
                types.add(punishment.getType().name().toLowerCase(Locale.ENGLISH));
            }
        }
        return String.join(", ", types);
    }

    /**
     * Reports a database error. Returns true when it is a connection problem that has been reported to the
     * console (the command then stops quietly); false when the caller must rethrow it.
     */
    public boolean handleError(Throwable error) {
        SQLException sql = error instanceof SQLException ? (SQLException) error : null;
        String state = sql != null ? sql.getSQLState() : null;
        if (state != null && state.startsWith("08")) {
            plugin.getLogger().warning("database unavailable: " + error.getMessage());
            return true;
        }
        plugin.getLogger().log(Level.SEVERE, "database error", error);
        return false;
    }

    public void logError(Throwable error) {
        plugin.getLogger().log(Level.SEVERE, "database error", error);
    }

    public void useTimeZone(String id) {
        timeZone = TimeZone.getTimeZone(id).getID();
    }

    public String currentTimeZone() {
        return timeZone;
    }

    public void scheduleAt(long time) {
        nextCheck = time;
    }

    public long getNextCheck() {
        return nextCheck;
    }

    public void update(Storage session, boolean commit, boolean autoCommit) {
        if (commit) {
            session.flush();
        }
        session.setAutoCommit(autoCommit);
    }

    public void execute(StatementBinder binder) {
        executor.execute(binder);
    }

    public int update(StatementBinder binder) {
        return executor.update(binder);
    }

    public ResultSet query(StatementBinder binder) {
        return executor.query(binder);
    }

    /** Runs a changing statement and returns the keys it generated. */
    @SneakyThrows
    public Object queryAlt(StatementBinder binder) {
        binder.getStatement().executeUpdate();
        return binder.getStatement().getGeneratedKeys();
    }

    /** Runs any statement and returns its result set, or the generated keys when it has none. */
    @SneakyThrows
    public ResultSet queryLegacy(StatementBinder binder) {
        if (binder.getStatement().execute()) {
            return binder.getStatement().getResultSet();
        }
        return binder.getStatement().getGeneratedKeys();
    }
}
