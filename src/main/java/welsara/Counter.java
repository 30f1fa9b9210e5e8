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

    public static void storeName(Counter counter, String name, String uuid, String address, boolean keepDate, int defaults, Object marker) {
        counter.record(uuid, name, address, (defaults & 8) == 0 && keepDate);
    }
}
