package welsara;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

class SqlHelper {
    public SqlHelper(Plugin2 plugin_locator) {
        this.locator = plugin_locator;
    }

    // Logs and waits attempt^2 seconds when the error message matches the retryable case.
    private final boolean shouldRetry(int attempt, Throwable ex) {
        try {
            Config2 Config2 = (Config2) this.locator.get(Config2.class);
            String message = ex.getMessage();
            String str = message == null ? messages[0] : message;
            boolean bl;
            if (StringUtils.contains((CharSequence) str, (CharSequence) messages[1], false, 2, null)) {
                int delay = attempt * attempt;
                Config2.log(messages[2] + delay + messages[3] + attempt + messages[4]);
                Thread.sleep(delay * 1000);
                bl = true;
            } else {
                bl = false;
            }
            return bl;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public ResultSet query(StatementBinder statementBinder_1) {
        try {
            ResultSet ResultSet2;
            if (!statementBinder_1.getStatement().isClosed()) {
                ResultSet2 = statementBinder_1.getStatement().executeQuery();
            } else {
                ResultSet2 = null;
            }
            return ResultSet2 == null ? (ResultSet) Fallbacks.emptyResultSet() : ResultSet2;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int update(StatementBinder statementBinder_1) {
        try {
            int attempt = 0;
            while (true) {
                if (statementBinder_1.getStatement().isClosed()) {
                    return -1;
                }
                try {
                    return statementBinder_1.getStatement().executeUpdate();
                } catch (Exception e) {
                    attempt++;
                    if (attempt <= maxRetries && shouldRetry(attempt, e)) {
                        continue;
                    }
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String passThrough(String string) throws IOException {
        return string;
    }

    public int[] executeBatch(Statement statement) throws SQLException {
        return statement.isClosed() ? new int[0] : statement.executeBatch();
    }

    public ResultSet execute2(StatementBinder statementBinder_1) {
        try {
            ResultSet ResultSet2;
            if (!statementBinder_1.getStatement().isClosed()) {
                if (statementBinder_1.getStatement().execute()) {
                    ResultSet2 = statementBinder_1.getStatement().getResultSet();
                } else {
                    ResultSet2 = null;
                }
            } else {
                ResultSet2 = null;
            }
            return ResultSet2 == null ? (ResultSet) Fallbacks.emptyResultSet() : ResultSet2;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected static final int maxRetries = 4;
    private static String[] messages;
    private final Plugin2 locator;
    protected static final Guard instance;

    static {
        initMessages();
        instance = new Guard(null);
    }

    private static final void initMessages() {
        messages = new String[]{StringDecoder.decode("", 457895712), StringDecoder.decode("", -1987760397), StringDecoder.decode("", 352666890), StringDecoder.decode("", -81241191), StringDecoder.decode("", 209583121)};
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
