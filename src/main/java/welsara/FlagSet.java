/*
 * Maps Unix permission bits, written in octal, to constants, and splits a mode number into the set
 * of flags it holds.
 */
package welsara;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum FlagSet {
    SETUID(04000),
    SETGID(02000),
    STICKY(01000),
    USER_READ(0400),
    USER_WRITE(0200),
    USER_EXEC(0100),
    GROUP_READ(040),
    GROUP_WRITE(020),
    GROUP_EXEC(010),
    WORLD_READ(04),
    WORLD_WRITE(02),
    WORLD_EXEC(01);

    private final int bit;

    FlagSet(int bit) {
        this.bit = bit;
    }

    /**
     * A flag is included when all its bits are set; for example, 0755 gives the user read, write
     * and exec flags, group read and exec, and world read and exec. Bits above 07777 are ignored.
     */
    public static Set<FlagSet> fromMask(int mask) {
        Set<FlagSet> set = EnumSet.noneOf(FlagSet.class);
        for (FlagSet flag : values()) {
            if ((mask & flag.bit) == flag.bit) {
                set.add(flag);
            }
        }
        // An empty result is the immutable Collections.emptySet, while a non-empty one is a
        // modifiable EnumSet.
        return set.isEmpty() ? Collections.emptySet() : set;
    }
}
