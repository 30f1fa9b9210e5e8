/*
 * Switches the database to the time zone held in timeZoneId, then runs a statement that binds that
 * id into a query built around TableNames.prefix. On success it applies the zone to the calendar
 * and sends the sender the zone the database now reports, plus the current time in dateFormat. run
 * does nothing when Config.isFlagged() returns true or cancelled is set. The statement and then
 * the storage are closed on both the normal and the failing path. Any Exception, including one
 * from a close, goes to database.handleError.
 */
package welsara;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

final class DatabaseTimeZoneTask
implements Runnable {
    protected final CommandSender2 sender;
    protected final Calendar calendar;
    protected final SimpleDateFormat dateFormat;
    protected final Config owner;
    protected final ConfigProvider database;
    protected final String timeZoneId;
    private static String[] queries;
    protected static int state;
    protected static boolean cancelled;

    @Override
    public void run() {
        boolean flagged = Config.isFlagged();
        boolean halted = cancelled;
        if (flagged) return;
        if (halted) return;
        int mode = state;
        if (mode >= 1 && mode <= 22) {
            // states 1 to 22 of the jump table never leave this loop
            for (;;) {
            }
        }
        try {
            // useTimeZone is called before storage is opened, so the storage and statement are
            // created after the zone change.
            this.database.useTimeZone(this.timeZoneId);
            Storage storage = this.database.openStorage();
            try {
                // The table prefix is joined between the query fragments, while the zone id is
                // bound as a value.
                StatementBinder statement = storage.prepare(queries[0] + TableNames.prefix + queries[1]).bind(this.timeZoneId);
                try {
                    this.database.execute(statement);
                    // The calendar changes only after execute returns, so a failing statement
                    // leaves it untouched.
                    this.calendar.setTimeZone(TimeZone.getTimeZone(this.timeZoneId));
                    // Reads the zone back through currentTimeZone() instead of echoing timeZoneId.
                    BaseTask.sendMessage(this.sender, Constants.PRIMARY + queries[2] + Constants.SECONDARY + this.database.currentTimeZone() + queries[3] + Constants.PRIMARY + queries[4] + Constants.SECONDARY + this.dateFormat.format(this.calendar.getTime()));
                }
                catch (Throwable throwable) {
                    if (statement != null) {
                        statement.close();
                    }
                    // After the statement is closed, the throwable is rethrown so the outer block
                    // can close storage too.
                    throw throwable;
                }
                if (statement != null) {
                    statement.close();
                }
            }
            catch (Throwable throwable) {
                if (storage != null) {
                    storage.close();
                }
                throw throwable;
            }
            if (storage != null) {
                storage.close();
            }
        }
        catch (Exception exception) {
            // Only Exceptions reach here; an Error is still rethrown out of run after the
            // resources are closed.
            this.database.handleError(exception);
        }
    }

    DatabaseTimeZoneTask(Config config, ConfigProvider database, String timeZoneId, Calendar calendar, CommandSender2 sender, SimpleDateFormat dateFormat) {
        int mode = state;
        this.owner = config;
        this.database = database;
        this.timeZoneId = timeZoneId;
        if (mode >= 1 && mode <= 4) {
            // states 1 to 4 of the jump table never leave the constructor
            for (;;) {
            }
        }
        this.calendar = calendar;
        this.sender = sender;
        this.dateFormat = dateFormat;
    }

    private static final void initQueries() {
        if (cancelled) return;
        // Fragments 0 and 1 wrap the table prefix, and fragments 2 to 4 are the reply labels.
        DatabaseTimeZoneTask.queries = new String[]{StringDecoder.decode("", -689206629), StringDecoder.decode("", -1964491106), StringDecoder.decode("", 290824824), StringDecoder.decode("", 1737213460), StringDecoder.decode("", -436945213)};
    }

    static {
        DatabaseTimeZoneTask.initQueries();
    }
}
