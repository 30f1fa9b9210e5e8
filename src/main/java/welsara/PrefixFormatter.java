/*
 * Wraps a fixed prefix as a one-argument function: apply casts its argument to Recipient and
 * format returns StringUtils.applyPrefix with the stored prefix. Both methods return null instead
 * when StringUtils.codes() is null or the static disabled flag is set. In format, only mode 0 or a
 * mode other than 1 and 2 reaches applyPrefix.
 */
package welsara;

final class PrefixFormatter extends LambdaBase implements UnaryFunction {

    protected final CharSequence prefix;
    /**
     * Filled once by initKeys; keys[0] is the parameter name reported by the null check on
     * recipient.
     */
    private static String[] keys;
    protected static int mode;
    protected static boolean disabled;

    static {
        initKeys();
    }

    PrefixFormatter(CharSequence prefix) {
        super(1);
        boolean flag = PrefixFormatter.disabled;

        this.prefix = prefix;
    }

    public String format(Recipient recipient) {
        if (StringUtils.codes() == null | PrefixFormatter.disabled) {
            ;
        } else {
            int currentMode = PrefixFormatter.mode;
            // A snapshot of disabled taken on entry; the later checks combine it with the live
            // field, so a flag set during the call also returns null.
            boolean flag = PrefixFormatter.disabled;

            if (PrefixFormatter.disabled | flag) {
                ;
            } else {
                // A null recipient is rejected here, before any prefix is applied.
                Preconditions.checkParameterNotNull(recipient, PrefixFormatter.keys[0]);
                if (flag | PrefixFormatter.disabled) {
                    ;
                } else {
                    label1: {
                        if (currentMode != 0) {
                            if (!flag && !PrefixFormatter.disabled) {
                                label2: {
                                    switch (currentMode) {
                                        case 0:
                                            break;
                                        default:
                                            // Modes other than 0, 1 and 2 leave the block and
                                            // apply the prefix, the same as mode 0.
                                            break label1;
                                        case 1:
                                            if (!flag && !PrefixFormatter.disabled) {
                                                break;
                                            }
                                            return null;
                                        case 2:
                                            break label2;
                                    }

                                    if (flag | PrefixFormatter.disabled) {
                                        return null;
                                    }
                                }

                                while (!flag && !PrefixFormatter.disabled) {
                                    ;
                                }
                                return null;
                            } else {
                                return null;
                            }
                        }
                    }

                    if (!flag) {
                        return StringUtils.applyPrefix(this.prefix, recipient);
                    }
                }
            }
        }

        return null;
    }

    private static final void initKeys() {
        if (!PrefixFormatter.disabled) {
            PrefixFormatter.keys = new String[] { StringDecoder.decode("", 1323072285)};
            ;
        }
    }

    @Override
    public Object apply(Object value) {
        // The same guard as format, checked before the cast, so a disabled formatter never casts
        // its argument.
        return StringUtils.codes() != null && !PrefixFormatter.disabled ? this.format((Recipient) value) : null;
    }
}
