package welsara;

final class NameFilter extends BaseSource implements Action {
    private static String[] strings;
    protected static final NameFilter INSTANCE;
    protected static boolean disabled;
    protected static int mode;

    static {
        boolean disabled2 = disabled;
        NameFilter instance = null;
        if (!disabled2) {
            initStrings();
            if (!disabled2) {
                instance = new NameFilter();
            }
        }
        INSTANCE = instance;
    }

    NameFilter() {
        super(1);
    }

    @Override
    public Object apply(Object obj) {
        int[] data = StringUtils.getData();
        boolean disabled2 = disabled;
        if (data == null) {
            return null;
        }
        if (disabled2) {
            return null;
        }
        return filter((String) obj);
    }

    public final String filter(String str) {
        int[] data = StringUtils.getData();
        boolean disabled2 = disabled;
        if (data != null && !disabled2) {
            int i = mode;
            if (!disabled2 && !disabled2) {
                scrambled: {
                    if (i != 0) {
                        if (!disabled2 && !disabled2) {
                            int state;
                            switch (i) {
                                case 0:
                                    state = 0;
                                    break;
                                case 1:
                                    while (!disabled2) {
                                        int step = 2;
                                        if (disabled2) {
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
                            while (true) {
                                if (state != 0) {
                                    if (!disabled2) {
                                        int step = 2;
                                        if (!disabled2) {
                                            state = 0;
                                            continue;
                                        }
                                    }
                                    return null;
                                }
                                if (disabled2) {
                                    return null;
                                }
                                int step = 0;
                                if (disabled2) {
                                    break;
                                }
                                state = 1;
                            }
                            return null;
                        }
                        return null;
                    }
                }
                if (!disabled2) {
                    Preconditions.checkNotNull(str, strings[0]);
                    if (!disabled2 && !disabled2) {
                        return str;
                    }
                }
            }
        }
        return null;
    }

    private static final void initStrings() {
        boolean disabled2 = disabled;
        if (!disabled2) {
            strings = new String[]{StringDecoder.decode("", 383191062)};
            if (disabled2) {
                return;
            }
            return;
        }
        return;
    }
}
