/*
 * Provides a shared filter that, through apply or filter, checks that a name is non-null and
 * returns it unchanged. Each call first needs StringUtils.getData() to be non-null and the static
 * disabled flag to be clear, and otherwise returns null. The static mode must be 0, or outside 1
 * and 2, for the check to run; modes 1 and 2 are routed into loops instead.
 */
package welsara;

final class NameFilter extends BaseSource implements Action {
    private static String[] strings;
    /**
     * Built once in the static initializer after initStrings, and left null if the flag was set
     * when the class loaded.
     */
    protected static final NameFilter INSTANCE;
    protected static boolean disabled;
    protected static int mode;

    static {
        boolean off = disabled;
        NameFilter instance = null;
        if (!off) {
            initStrings();
            if (!off) {
                instance = new NameFilter();
            }
        }
        INSTANCE = instance;
    }

    NameFilter() {
        super(1);
    }

    /**
     * Returns null when either gate fails. Otherwise it casts the value to String, so a non-String
     * argument throws ClassCastException, and delegates to filter.
     */
    @Override
    public Object apply(Object value) {
        int[] data = StringUtils.getData();
        boolean off = disabled;
        if (data == null) {
            return null;
        }
        if (off) {
            return null;
        }
        return filter((String) value);
    }

    public final String filter(String name) {
        int[] data = StringUtils.getData();
        boolean off = disabled;
        if (data != null && !off) {
            int currentMode = mode;
            if (!off && !off) {
                // A zero mode skips this block, and a mode outside 0 to 2 leaves it through the
                // default case. Both then reach the null check below.
                scrambled: {
                    if (currentMode != 0) {
                        if (!off && !off) {
                            int state;
                            switch (currentMode) {
                                case 0:
                                    state = 0;
                                    break;
                                case 1:
                                    // Mode 1 stays in this loop while the local flag copy is
                                    // false, which it is on this path.
                                    while (!off) {
                                        int step = 2;
                                        if (off) {
                                            return null;
                                        }
                                    }
                                    return null;
                                case 2:
                                    state = 1;
                                    break;
                                default:
                                    break scrambled;
                            }
                            // Starting from state 1 set by mode 2, state alternates between 0 and
                            // 1. With the flag clear, neither the return nor the break is reached.
                            while (true) {
                                if (state != 0) {
                                    if (!off) {
                                        int step = 2;
                                        if (!off) {
                                            state = 0;
                                            continue;
                                        }
                                    }
                                    return null;
                                }
                                if (off) {
                                    return null;
                                }
                                int step = 0;
                                if (off) {
                                    break;
                                }
                                state = 1;
                            }
                            return null;
                        }
                        return null;
                    }
                }
                if (!off) {
                    // A null name fails here with strings[0] as the message; any other name is
                    // returned as given.
                    Preconditions.checkNotNull(name, strings[0]);
                    if (!off && !off) {
                        return name;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fills the single message string used by the null check in filter.
     */
    private static final void initStrings() {
        boolean off = disabled;
        if (!off) {
            strings = new String[]{StringDecoder.decode("", 383191062)};
            if (off) {
                return;
            }
            return;
        }
        return;
    }
}
