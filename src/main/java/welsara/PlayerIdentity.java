/*
 * Immutable pair of a name and a UUID, equal to another instance only when both fields match, with
 * a hash that combines the same two fields. Each method first checks that ErrorReporter.getData()
 * is null and the disabled flag is clear; otherwise it returns a fixed fallback: null for the
 * getters and toString, true for isCurrentUser, false for equals, and a constant hash.
 * isCurrentUser compares this instance with SystemIdentity.getIdentity(), and toString joins two
 * strings prepared at class load with the fields.
 */
package welsara;

import java.util.UUID;

final class PlayerIdentity {
    private final String name;
    private final UUID uuid;
    /**
     * Two fragments toString places before the name and before the uuid, set by initStrings at
     * class load.
     */
    private static String[] messages;

    public final UUID getUuid() {
        int[] data = ErrorReporter.getData();
        if (data != null || PlayerIdentity.disabled) {
            return null;
        }
        return this.uuid;
    }

    /**
     * Uses the same field comparison as equals, through Preconditions.equal, against
     * SystemIdentity's identity.
     */
    public final boolean isCurrentUser() {
        int[] data = ErrorReporter.getData();
        if (data != null || PlayerIdentity.disabled) {
            return true;
        }
        return Preconditions.equal(this, SystemIdentity.getIdentity());
    }

    public PlayerIdentity(String name, UUID uuid) {
        // Only state 0, or a value other than 1 and 2, reaches the field assignments below.
        int state = PlayerIdentity.state;
        guard: {
            if (state != 0) {
                switch (state) {
                    case 0:
                        // never leaves
                        while (true) {
                        }
                    case 1:
                    case 2:
                        break;
                    default:
                        break guard;
                }
                // never leaves
                while (true) {
                }
            }
        }
        this.name = name;
        this.uuid = uuid;
    }

    public final String getName() {
        int[] data = ErrorReporter.getData();
        if (data != null || PlayerIdentity.disabled) {
            return null;
        }
        return this.name;
    }

    @Override
    public boolean equals(Object other) {
        int[] data = ErrorReporter.getData();
        boolean disabled = PlayerIdentity.disabled;
        if (data != null || disabled) {
            return false;
        }
        int state = PlayerIdentity.state;
        // The identity check comes first, so x.equals(x) is true even when both fields are null.
        if (this == other) {
            return true;
        }
        // Null and objects of any other type compare unequal.
        if (!(other instanceof PlayerIdentity)) {
            switch (state) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    // spins while the guard flag is clear
                    while (!disabled) {
                    }
                    return false;
                default:
                    return false;
            }
        }
        PlayerIdentity identity = (PlayerIdentity) other;
        // Name and then uuid must both match, the same two fields hashCode mixes, so equal objects
        // share a hash.
        if (!Preconditions.equal(this.name, identity.name)) {
            return false;
        }
        if (!Preconditions.equal(this.uuid, identity.uuid)) {
            return false;
        }
        return true;
    }

    static {
        PlayerIdentity.initStrings();
    }

    @Override
    public int hashCode() {
        int[] data = ErrorReporter.getData();
        boolean disabled = PlayerIdentity.disabled;
        if (data == null && !disabled) {
            int nameHash;
            if (this.name == null) {
                if (disabled) {
                    return 1206857019;
                }
                nameHash = 0;
            } else {
                nameHash = this.name.hashCode();
            }
            // Example: a name hashing to 5 with a null uuid gives 31 * 5 + 0 = 155; a null name
            // counts as 0.
            return 31 * nameHash + (this.uuid == null ? 0 : this.uuid.hashCode());
        }
        // Fixed hash for the guarded case, so objects stay consistent with equals returning false
        // there.
        return 1206857019;
    }

    @Override
    public String toString() {
        int[] data = ErrorReporter.getData();
        if (data != null || PlayerIdentity.disabled) {
            return null;
        }
        // Null fields print as the text null through string concatenation rather than throwing.
        return PlayerIdentity.messages[0] + this.name + PlayerIdentity.messages[1] + this.uuid + ')';
    }

    private static final void initStrings() {
        if (!PlayerIdentity.disabled) {
            PlayerIdentity.messages = new String[]{StringDecoder.decode("", 1941303260), StringDecoder.decode("", 413006085)};
        }
    }

    protected static int state;
    protected static boolean disabled;

}
