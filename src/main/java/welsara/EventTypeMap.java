/*
 * Builds, once during class initialization, a table indexed by ContextType ordinal that gives MUTE
 * 1, BAN 2, WARNING 3 and KICK 4. Both skipped and phase hold their defaults, false and 0, when
 * the static block runs, so the filled table is what lands in the static final field.
 */
package welsara;

final class EventTypeMap {
    protected static final int[] $SwitchMap$welsara$ContextType;
    protected static int phase = 0;
    protected static boolean skipped = false;
    static {
        int[] mapping = null;
        init: {
            if (skipped) {
                break init;
            }
            // The array is sized from ContextType.all(), and any slot not set below keeps Java's
            // default 0, so a lookup for any other constant yields 0.
            int[] indices = new int[ContextType.all().length];
            if (skipped) {
                break init;
            }
            indices[ContextType.MUTE.ordinal()] = 1;
            if (skipped) {
                break init;
            }
            indices[ContextType.BAN.ordinal()] = 2;
            if (skipped) {
                break init;
            }
            indices[ContextType.WARNING.ordinal()] = 3;
            if (skipped) {
                break init;
            }
            indices[ContextType.KICK.ordinal()] = 4;
            if (skipped) {
                break init;
            }
            mapping = indices;
            if (skipped) {
                break init;
            }
            if (phase != 0) {
                if (skipped) {
                    break init;
                }
                if (skipped) {
                    break init;
                }
                else if (skipped) {
                    break init;
                }
            }
        }
        $SwitchMap$welsara$ContextType = mapping;
    }
}
