/*
 * Strips a leading prefix from incoming text and stores what remains in a shared Settings holder.
 * It can be called directly through stripPrefix or as a Callback through invoke, which casts its
 * argument to String and delegates. stripPrefix returns true only when the text does not start
 * with the prefix, and false otherwise. Both entry points return early when StringTable gives no
 * string table or the static skipFlag is set. The static state field can divert stripPrefix and
 * the constructor into the blocks marked with their own comments.
 */
package welsara;

final class PrefixMatcher extends BaseSource implements Callback
{
    /**
     * Text to match at the start of the input; its length decides where the remainder begins.
     */
    protected final String prefix;
    /**
     * Receives the remainder through its value field, so each successful strip overwrites the
     * value written by the previous one.
     */
    protected final Settings holder;
    /**
     * Two messages filled by initStrings: index 0 is used for the null-text exception and index 1
     * for the not-null check on the remainder.
     */
    private static String[] strings;
    
    /**
     * The result only separates a non-match (true) from everything else, because a successful
     * strip and a failed guard both return false.
     */
    public final boolean stripPrefix(final String text) {
        final String[] strings = StringTable.getStrings();
        final boolean skipFlag = PrefixMatcher.skipFlag;
        if (strings != null && !skipFlag) {
            final int state = PrefixMatcher.state;
            boolean result;
            // The extra arguments are passed as they stand; only a match reported by this call
            // leads to stripping.
            if (StringUtils.startsWith(text, this.prefix, false, 2, null)) {
                // Any state from 1 to 3 never leaves this loop
                stall: {
                    // A state of 0 skips this block, and a value outside 0 to 3 reaches the
                    // default branch and also continues to the strip below.
                    if (state != 0) {
                        if (!skipFlag) {
                            int step;
                            switch (state) {
                                case 0: {
                                    step = 0;
                                    break;
                                }
                                case 1: {
                                    step = 0;
                                    break;
                                }
                                case 2: {
                                    step = 1;
                                    break;
                                }
                                case 3: {
                                    step = 2;
                                    break;
                                }
                                default: {
                                    break stall;
                                }
                            }
                            while (true) {
                                switch (step) {
                                    case 0: {
                                        step = 1;
                                        continue;
                                    }
                                    case 1: {
                                        if (strings == null) {
                                            step = 2;
                                            continue;
                                        }
                                        step = 1;
                                        continue;
                                    }
                                    default: {
                                        step = 0;
                                        continue;
                                    }
                                }
                            }
                        }
                        return false;
                    }
                }
                // The remainder starts right after the prefix: with a two-character prefix and an
                // eight-character text, substring keeps the last six characters.
                final int length = this.prefix.length();
                // Checked after startsWith, so a null text that the call still reports as matching
                // fails here with the first stored message rather than inside substring.
                if (text == null) {
                    throw new NullPointerException(PrefixMatcher.strings[0]);
                }
                final String rest = text.substring(length);
                Preconditions.checkNotNullValue(rest, PrefixMatcher.strings[1]);
                // Written before returning, so the holder already has the remainder when the
                // caller sees false.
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
                int step;
                switch (state) {
                    case 0: {
                        step = 0;
                        break;
                    }
                    case 1: {
                        step = 1;
                        break;
                    }
                    case 2: {
                        step = 2;
                        break;
                    }
                    default: {
                        break stall;
                    }
                }
                while (true) {
                    switch (step) {
                        case 0: {
                            if (strings == null) {
                                step = 1;
                                continue;
                            }
                            step = 0;
                            continue;
                        }
                        case 1: {
                            if (strings == null) {
                                step = 2;
                                continue;
                            }
                            step = 0;
                            continue;
                        }
                        default: {
                            step = 0;
                            continue;
                        }
                    }
                }
            }
        }
        // Both fields are assigned only after the state check, which runs before them.
        this.prefix = prefix;
        this.holder = holder;
    }
    
    @Override
    public Object invoke(final Object value) {
        final String[] strings = StringTable.getStrings();
        final boolean skipFlag = PrefixMatcher.skipFlag;
        if (strings == null || skipFlag) {
            return null;
        }
        return this.stripPrefix((String)value);
    }
    
    /**
     * Runs once from the static initializer; if skipFlag is set at that point, the array stays
     * null.
     */
    private static final void initStrings() {
        final boolean skipFlag = PrefixMatcher.skipFlag;
        if (!skipFlag) {
            PrefixMatcher.strings = new String[] { StringDecoder.decode("", -1611541377), StringDecoder.decode("", -667321662) };
        }
    }
    
    /**
     * Static and shared by all instances; the value ranges noted in the blocks above decide
     * whether stripPrefix and the constructor are diverted.
     */
    protected static int state = 0;
    protected static boolean skipFlag = false;
}
