package welsara;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** The session as the punishment jobs use it: punishments and player names as objects. */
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

    /**
     * The newest punishment in effect for the uuid or name; arguments whose bit is set in defaults take their
     * default: any type, any server.
     */
    public static Punishment findPunishment(Counter counter, String uuid, String target, ContextType type, String server,
                                            boolean byIpOnly, boolean includeInactive, int defaults, Object marker) {
        return counter.findPunishment(uuid, target,
                (defaults & 4) == 0 ? type : null,
                (defaults & 8) == 0 ? server : null,
                (defaults & 16) == 0 && byIpOnly,
                (defaults & 32) == 0 && includeInactive);
    }

    public Punishment findPunishment(String uuid, String target, ContextType type, String server, boolean byIpOnly, boolean includeInactive) {
        for (Punishment punishment : punishments(uuid, target, type, !includeInactive, 0)) {
            if ((server == null || server.equals(punishment.getServer())) && (!byIpOnly || punishment.isByIp())) {
                return punishment;
            }
        }
        return null;
    }

    /** Stores the name and address a player joined with. */
    public void send(String name, String uuid, String address, boolean keepDate) {
        record(uuid, name, address, keepDate);
    }

    public void add(Punishment punishment) {
        insert(punishment);
    }

    public void insert(Punishment punishment) {
        try {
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
        return !isConnected();
    }

    /**
     * Punishments of a player: HISTORY, DEFAULT and ACTIVE mean every type (ACTIVE only those in effect);
     * any other type only that one.
     */
    public List<Punishment> punishments(String uuid, String target, ContextType type, boolean activeOnly, int limit) {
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

    public List<Punishment> search(String text, ContextType type, String server, int limit) {
        boolean anyType = type == null || type == ContextType.HISTORY || type == ContextType.DEFAULT;
        List<Punishment> found = new ArrayList<>();
        try {
            for (Map<String, Object> row : searchPunishments(text, anyType ? null : type.name(), 0)) {
                Punishment punishment = mapRow(row);
                if (server == null || server.equals(punishment.getServer())) {
                    found.add(punishment);
                    if (limit > 0 && found.size() >= limit) {
                        break;
                    }
                }
            }
        } catch (SQLException e) {
            fail(e);
        }
        return found;
    }

    static Punishment mapRow(Map<String, Object> row) {
        Punishment punishment = new Punishment(ContextType.valueOf((String) row.get("type")), (String) row.get("uuid"),
                (String) row.get("target"), (String) row.get("reason"), (String) row.get("server"),
                (String) row.get("operator"), (String) row.get("scope"), (String) row.get("note"),
                ((Number) row.get("start_time")).longValue(), ((Number) row.get("end_time")).longValue(),
                Boolean.TRUE.equals(row.get("silent")), Boolean.TRUE.equals(row.get("by_ip")),
                Boolean.TRUE.equals(row.get("permanent")),
                ((Number) row.get("end_time")).longValue() - ((Number) row.get("start_time")).longValue());
        punishment.setActive(Boolean.TRUE.equals(row.get("active")));
        punishment.setRemovedBy((String) row.get("removed_by"));
        punishment.setRemovalReason((String) row.get("removal_reason"));
        punishment.setRemovalServer((String) row.get("removal_server"));
        return punishment;
    }

    private static Permission toPlayer(Map<String, Object> row) {
        Object seen = row.get("seen");
        return new Permission((String) row.get("name"), (String) row.get("uuid"), (String) row.get("address"),
                seen instanceof Date ? (Date) seen : null);
    }
}
