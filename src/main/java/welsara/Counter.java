package welsara;

import java.sql.Connection;

/** The session under the name that most jobs use for it. */
public abstract class Counter extends Storage {
    private static final int[] VALUES = new int[0];

    protected Counter(ConfigProvider database, Connection connection) {
        super(database, connection);
    }

    public static int[] getValues() {
        return VALUES;
    }

    /**
     * How many punishments of the type there are, only those in effect when asked; a defaulted type counts every
     * type, a defaulted flag counts them all.
     */
    public static long create(Counter counter, ContextType type, boolean activeOnly, int defaults, Object marker) {
        ContextType counted = (defaults & 1) != 0 ? null : type;
        if ((defaults & 2) == 0 && activeOnly) {
            return counter.punishments(null, null, counted, true, 0).size();
        }
        try {
            return counter.countPunishments(counted == null ? null : counted.name());
        } catch (java.sql.SQLException e) {
            counter.fail(e);
            return 0;
        }
    }

    /** Sends a message to the other servers: the session hands it on to the plug-in's message bus. */
    public void send(CommandType type, String value) {
        getPlatform().getService(CommandGroup.class).send(type, value);
    }

    public static void storeName(Counter counter, String name, String uuid, String address, boolean keepDate, int defaults, Object marker) {
        Storage.record(counter, uuid, name, address, keepDate, defaults, marker);
    }
}
