package welsara;

import java.util.Map;

/** Matches the cached mutes of a player, by uuid or by name. */
final class SessionFilter extends BaseSource implements Action {
    private final String uuid;
    private final String name;

    SessionFilter(String uuid, String name) {
        super(1);
        this.uuid = uuid;
        this.name = name;
    }

    @Override
    public Object apply(Object entry) {
        Punishment punishment = (Punishment) ((Map.Entry) entry).getValue();
        return uuid.equals(punishment.getUuid()) || (name != null && name.equalsIgnoreCase(punishment.getTarget()));
    }
}
