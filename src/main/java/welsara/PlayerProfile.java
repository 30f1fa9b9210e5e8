package welsara;

import java.text.SimpleDateFormat;
import java.util.Date;

/** What the login check needs beyond the session: the name lookup, the skip rule, the login record and dates. */
public class PlayerProfile extends AbstractService {
    public PlayerProfile(Plugin2 plugin) {
        super(plugin);
    }

    public Object formatDate(SimpleDateFormat format, long time) {
        return format.format(new Date(time));
    }

    /** A punishment of the type in effect on the server that was given to the player's name, not to a uuid. */
    public Punishment lookup(Storage session, String name, String uuid, String server, ContextType type) {
        Punishment found = Storage.findPunishment(session, null, name, type, server, false, false, 0, null);
        return found != null && found.getUuid() == null ? found : null;
    }

    /** A punishment that has run out is not enforced. */
    public boolean shouldSkip(Storage session, Punishment punishment, String name) {
        return punishment.isExpiredAt(session.currentTime());
    }

    /** Stores the name and address that the player logged in with. */
    public void recordLogin(String name, String ip, String uuid, String server, boolean refused) {
        ConfigProvider database = plugin.getService(ConfigProvider.class);
        try (Storage session = database.open(false)) {
            session.record(uuid, name, ip, false);
        }
    }
}
