package welsara;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The accounts of a player: the other names and uuids seen on an address that the player used, with the bans in
 * effect on them. The alts command shows it, the scan of online players lists the players with enough of them, and
 * the staff alert at a join reads it. A player that the database does not know is handled: the sender, if any, is
 * told so.
 */
final class LookupRequest {
    private final LookupService owner;
    private final String name;
    private final CommandSender2 sender;
    private final boolean quiet;
    private final int limit;
    private Permission player;
    private final List<Permission> accounts = new ArrayList<>();
    private int banned;
    private boolean permanent;
    private boolean handled;

    /** The sender is told when the player is unknown, unless quiet; a limit of 0 or less lists every account. */
    LookupRequest(LookupService owner, String name, CommandSender2 sender, boolean quiet, int limit) {
        this.owner = owner;
        this.name = name;
        this.sender = sender;
        this.quiet = quiet;
        this.limit = limit;
    }

    /** Arguments whose bit is set in defaults take their default: no sender (4), not quiet (8), no limit (16). */
    LookupRequest(LookupService owner, String name, CommandSender2 sender, boolean quiet, int limit, int defaults, Object marker) {
        this(owner, name, (defaults & 4) != 0 ? null : sender, (defaults & 8) == 0 && quiet, (defaults & 16) != 0 ? 0 : limit);
    }

    /** Guard values that callers test before they go on: null, which lets them go on. */
    static Object token() {
        return null;
    }

    static String flag() {
        return null;
    }

    LookupRequest run() {
        try (Storage session = owner.getPlugin().getService(ConfigProvider.class).open(true)) {
            player = session.find(name);
            if (player == null) {
                handled = true;
                if (sender != null && !quiet) {
                    BaseTask.messenger.send(sender, String.valueOf(BaseTask.reporter.error().getValue()));
                }
                return this;
            }
            Map<String, Permission> found = new LinkedHashMap<>();
            for (Permission seen : session.lookupHistory(player.getIdentifier())) {
                if (seen.getAddress() != null) {
                    for (Permission other : session.lookupHistory(seen.getAddress())) {
                        if (!player.getIdentifier().equals(other.getIdentifier()) && seen.getAddress().equals(other.getAddress())) {
                            found.putIfAbsent(other.getIdentifier() + ' ' + other.getName(), other);
                        }
                    }
                }
            }
            accounts.addAll(found.values());
            for (Permission account : accounts) {
                Punishment ban = session.findPunishment(account.getIdentifier(), account.getName(), ContextType.BAN, null, false, false);
                if (ban != null) {
                    banned++;
                    permanent |= ban.isExpired();
                }
            }
        }
        return this;
    }

    boolean isHandled() {
        return handled;
    }

    /** The player's own record: name, uuid, address and when it was last seen. */
    Permission getPermission() {
        return player;
    }

    boolean hasCount() {
        return !accounts.isEmpty();
    }

    int getCount() {
        return accounts.size();
    }

    /** The text shown in place of the count when there are no other accounts. */
    String getLabel() {
        return Messages.NO_ACCOUNTS.toString();
    }

    /** The names of the other accounts, newest first, at most the limit. */
    String getDetails() {
        List<String> names = new ArrayList<>();
        for (Permission account : accounts) {
            if (limit > 0 && names.size() >= limit) {
                break;
            }
            names.add(account.getName());
        }
        return String.join(", ", names);
    }

    /** How many of the other accounts have a ban in effect. */
    int getLevel() {
        return banned;
    }

    boolean isAlternate() {
        return banned > 0;
    }

    /** Whether one of the other accounts is banned for good. */
    boolean isPermanent() {
        return permanent;
    }
}
