package welsara;

import java.util.Map;

/** Matches the cached mutes that are the given punishment (it was lifted). */
final class SessionExpiry extends BaseSource implements Action {
    private final Punishment punishment;

    SessionExpiry(Punishment punishment) {
        super(1);
        this.punishment = punishment;
    }

    @Override
    public Object apply(Object entry) {
        return punishment.equals(((Map.Entry) entry).getValue());
    }
}
