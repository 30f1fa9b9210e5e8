package welsara;

final class PrefixMatcher extends BaseSource implements Callback
{
    protected final String prefix;
    protected final Settings holder;
    private static String[] strings;
    
    public final boolean stripPrefix(final String s) {
        final String[] strings = StringTable.getStrings();
        final boolean skipFlag = PrefixMatcher.skipFlag;
        if (strings != null && !skipFlag) {
            final int state = PrefixMatcher.state;
            boolean result;
            if (StringUtils.startsWith(s, this.prefix, false, 2, null)) {
                // Any state from 1 to 3 never leaves this loop
                stall: {
                    if (state != 0) {
                        if (!skipFlag) {
                            int n;
                            switch (state) {
                                case 0: {
                                    n = 0;
                                    break;
                                }
                                case 1: {
                                    n = 0;
                                    break;
                                }
                                case 2: {
                                    n = 1;
                                    break;
                                }
                                case 3: {
                                    n = 2;
                                    break;
                                }
                                default: {
                                    break stall;
                                }
                            }
                            while (true) {
                                switch (n) {
                                    case 0: {
                                        n = 1;
                                        continue;
                                    }
                                    case 1: {
                                        if (strings == null) {
                                            n = 2;
                                            continue;
                                        }
                                        n = 1;
                                        continue;
                                    }
                                    default: {
                                        n = 0;
                                        continue;
                                    }
                                }
                            }
                        }
                        return false;
                    }
                }
                final Settings holder = this.holder;
                final String s1 = s;
                final int length = this.prefix.length();
                if (s1 == null) {
                    throw new NullPointerException(PrefixMatcher.strings[0]);
                }
                final String rest = s1.substring(length);
                Preconditions.checkNotNullValue(rest, PrefixMatcher.strings[1]);
                holder.value = rest;
                result = false;
            }
            else {
                result = true;
            }
            return result;
        }
        return false;
    }
    
    static {
        initStrings();
    }
    
    PrefixMatcher(final String prefix, final Settings holder) {
        super(1);
        final String[] strings = StringTable.getStrings();
        final int state = PrefixMatcher.state;
        // Any state from 1 to 2 never leaves this loop
        stall: {
            if (state != 0) {
                int n;
                switch (state) {
                    case 0: {
                        n = 0;
                        break;
                    }
                    case 1: {
                        n = 1;
                        break;
                    }
                    case 2: {
                        n = 2;
                        break;
                    }
                    default: {
                        break stall;
                    }
                }
                while (true) {
                    switch (n) {
                        case 0: {
                            if (strings == null) {
                                n = 1;
                                continue;
                            }
                            n = 0;
                            continue;
                        }
                        case 1: {
                            if (strings == null) {
                                n = 2;
                                continue;
                            }
                            n = 0;
                            continue;
                        }
                        default: {
                            n = 0;
                            continue;
                        }
                    }
                }
            }
        }
        this.prefix = prefix;
        this.holder = holder;
    }
    
    @Override
    public Object invoke(final Object o) {
        final String[] strings = StringTable.getStrings();
        final boolean skipFlag = PrefixMatcher.skipFlag;
        if (strings == null || skipFlag) {
            return null;
        }
        return this.stripPrefix((String)o);
    }
    
    private static final void initStrings() {
        final boolean skipFlag = PrefixMatcher.skipFlag;
        if (!skipFlag) {
            PrefixMatcher.strings = new String[] { StringDecoder.decode("", -1611541377), StringDecoder.decode("", -667321662) };
        }
    }
    
    protected static int state = 0;
    protected static boolean skipFlag = false;
}
