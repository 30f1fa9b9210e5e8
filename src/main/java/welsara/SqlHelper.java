/*
 * Runs the JDBC statement held by a StatementBinder and gives back an empty fallback result set
 * instead of null when the statement is closed or produces no result set. Updates are retried with
 * growing pauses when shouldRetry accepts the failure. The text it matches and logs comes from the
 * static messages array, which is filled when the class loads. Checked exceptions leave the
 * non-throwing methods through rethrow.
 */
package welsara;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

class SqlHelper {
    public SqlHelper(Plugin2 plugin) {
        this.plugin = plugin;
    }

    // Logs and waits attempt^2 seconds when the error message matches the retryable case.
    private final boolean shouldRetry(int attempt, Throwable ex) {
        try {
            Config2 config = this.plugin.get(Config2.class);
            String message = ex.getMessage();
            // A null exception message is replaced by the first stored string, so the contains
            // check never gets null.
            String text = message == null ? messages[0] : message;
            boolean retry;
            if (StringUtils.contains(text, messages[1], false, 2, null)) {
                // For example, attempt 3 gives a delay of 9, so the thread sleeps 9000 ms.
                int delay = attempt * attempt;
                config.log(messages[2] + delay + messages[3] + attempt + messages[4]);
                Thread.sleep(delay * 1000);
                retry = true;
            } else {
                retry = false;
            }
            return retry;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public ResultSet query(StatementBinder statementBinder) {
        try {
            ResultSet resultSet;
            if (!statementBinder.getStatement().isClosed()) {
                resultSet = statementBinder.getStatement().executeQuery();
            } else {
                resultSet = null;
            }
            return resultSet == null ? (ResultSet) Fallbacks.emptyResultSet() : resultSet;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int update(StatementBinder statementBinder) {
        try {
            int attempt = 0;
            while (true) {
                // This is checked again on every pass, so a statement closed between retries
                // returns -1 rather than throwing.
                if (statementBinder.getStatement().isClosed()) {
                    return -1;
                }
                try {
                    return statementBinder.getStatement().executeUpdate();
                } catch (Exception e) {
                    attempt++;
                    // With maxRetries at 4, failures one to four may retry after 1, 4, 9 and 16
                    // seconds. The fifth failure makes attempt 5, which skips shouldRetry and
                    // rethrows.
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

    public String canonicalPath(String string) throws IOException {
        return string;
    }

    public int[] executeBatch(Statement statement) throws SQLException {
        return statement.isClosed() ? new int[0] : statement.executeBatch();
    }

    public ResultSet execute(StatementBinder statementBinder) {
        try {
            ResultSet resultSet;
            if (!statementBinder.getStatement().isClosed()) {
                // A false result means an update count or no result, which also ends in the empty
                // fallback.
                if (statementBinder.getStatement().execute()) {
                    resultSet = statementBinder.getStatement().getResultSet();
                } else {
                    resultSet = null;
                }
            } else {
                resultSet = null;
            }
            return resultSet == null ? (ResultSet) Fallbacks.emptyResultSet() : resultSet;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    protected static final int maxRetries = 4;
    private static String[] messages;
    private final Plugin2 plugin;
    protected static final Guard instance;

    static {
        // This must run before any call to shouldRetry, because that method indexes messages.
        initMessages();
        instance = new Guard(null);
    }

    private static final void initMessages() {
        messages = new String[]{StringDecoder.decode("", 457895712), StringDecoder.decode("", -1987760397), StringDecoder.decode("", 352666890), StringDecoder.decode("", -81241191), StringDecoder.decode("", 209583121)};
    }

    /**
     * The cast to T is erased at runtime, so checked exceptions such as SQLException escape
     * undeclared; the return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
