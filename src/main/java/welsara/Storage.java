package welsara;

import java.io.Closeable;
import java.sql.Connection;
import java.sql.SQLException;

public abstract class Storage implements Closeable {
    private static final int[] FLAGS = new int[0];
    protected final Plugin2 plugin;
    protected final Connection connection;

    protected Storage(Plugin2 plugin, Connection connection) {
        this.plugin = plugin;
        this.connection = connection;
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

    public ConfigProvider database() {
        return plugin.getService(ConfigProvider.class);
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }

    public void update() {
    }

    @Override
    public void close() {
        try {
            connection.close();
        } catch (SQLException e) {
            database().handleError(e);
        }
    }
}
