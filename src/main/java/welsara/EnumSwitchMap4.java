/*
 * Builds a lookup table from EntryType ordinals to small case numbers: FIRST gives 1, SECOND 2,
 * THIRD 3 and FOURTH 4, and every other constant 0. The static initializer fills it once at class
 * load, only while disabled is false, and the static state value decides whether the table gets
 * built or the initializer stays in a loop.
 */
package welsara;

final class EnumSwitchMap4 {
    /**
     * Indexed by EntryType.ordinal(); it stays null until the static initializer assigns the
     * finished array.
     */
    protected static int[] $SwitchMap$welsara$EntryType;
    protected static int state;
    protected static boolean disabled;

    static {
        boolean disabled = EnumSwitchMap4.disabled;
        initialization: {
            if (!disabled) {
                int state = EnumSwitchMap4.state;
                guard: {
                    if (state != 0) {
                        if (!disabled) {
                            int step;
                            // States 1 and 2 never reach the table building below; any other
                            // non-zero state breaks out of the guard block and builds it.
                            switch (state) {
                                case 0:
                                    step = 0;
                                    break;
                                case 1:
                                    // spins while the guard flag is clear
                                    while (!disabled) {
                                    }
                                    break initialization;
                                case 2:
                                    step = 1;
                                    break;
                                default:
                                    break guard;
                            }
                            while (true) {
                                if (step != 0) {
                                    if (!disabled) {
                                        step = 0;
                                        continue;
                                    }
                                    break;
                                }
                                if (disabled) {
                                    break;
                                }
                                step = 1;
                            }
                        }
                        break initialization;
                    }
                }
                // Sized by values().length so every ordinal has a slot, and constants without a
                // case keep the default 0.
                int[] map = new int[EntryType.values().length];
                map[EntryType.FIRST.ordinal()] = 1;
                map[EntryType.SECOND.ordinal()] = 2;
                map[EntryType.THIRD.ordinal()] = 3;
                map[EntryType.FOURTH.ordinal()] = 4;
                // Assigned only after all four entries are set, so a reader never sees a partly
                // filled table.
                $SwitchMap$welsara$EntryType = map;
            }
        }
    }
}
