package welsara;

/**
 * A thin CharSequence over one String; instances come only from of, because the constructor is
 * private. The CharSequence methods (length, charAt, subSequence) and equals and hashCode each
 * forward to a static helper that takes the raw String, and each layer re-checks flag and
 * disabled, so a call such as charAt passes through three methods testing the same condition
 * before String.charAt is reached.
 */
@InlineValue
public final class StringSequence implements CharSequence {
    /**
     * The wrapped text, set once by the constructor. getValue hides it (returns null) whenever
     * flag is nonzero or disabled is set, and the instance methods read it through getValue, so
     * they inherit that gate. It can be null, since neither of nor the constructor checks it;
     * length, hashCode and charAt would then fail with NullPointerException inside the String
     * calls.
     */
    private final String value;
    /**
     * Lookup table of 49 entries filled by initStrings from the static initializer. The builders
     * read separators, exception messages and placeholder texts from fixed positions, for example
     * 20 and 21 in formatPair or 45 in validateKeyValue, so inserting or reordering entries shifts
     * the meaning of every index used further down.
     */
    private static String[] strings;
    /**
     * Detour selector copied at the start of many methods into a local modeValue. At its default
     * of 0 every guard block is skipped and the normal path runs. A nonzero value that matches a
     * case in a method's switch sends control into that method's state loop instead, while a value
     * with no matching case reaches the default branch, breaks out of the guard and continues
     * normally.
     */
    protected static int mode;
    /**
     * Global off switch. Each method copies it once into a local named off, so all the repeated
     * off tests inside one call see the same value; only nested calls such as of, resolveContent
     * and passThrough read the field again and can observe a change made in between.
     */
    protected static boolean disabled;
    /**
     * The main gate: real work happens only while it is 0. It is read through getFlag, probe,
     * getSeed and state, and setFlag is the only writer shown. Any nonzero value switches the
     * methods to their fallbacks; for example after setFlag(1), getValue returns null, hashCode
     * returns 131871970 and every builder returns null.
     */
    private static int flag;

    static {
        // Resets flag to 104 only when it already holds a nonzero value, so a nonzero flag stays
        // nonzero and the class stays in its fallback results; a zero flag is left alone.
        if (getFlag() != 0) {
            setFlag(104);
        }
        // initStrings fills the table that every message and separator lookup indexes; running it
        // here means it completes before any static method of the class can be entered, since
        // calling one first triggers this initializer.
        initStrings();
    }

    /**
     * Compares by wrapped text by delegating to equalsValue with this instance's value. Returns
     * false when flag is nonzero or disabled is set; this check happens here, before equalsValue
     * is reached, which matters because equalsValue itself ends at return true under those same
     * conditions.
     */
    @Override
    public boolean equals(Object other) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue == 0 || off || off) {
            return false;
        }
        return equalsValue(getValue(), other);
    }

    // Throws when the format contains no space.
    public static final void requireContainsSpace(String value, CharSequence format) {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue == 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                // containsChar is called with the literal arguments false, 2 and null, the same
                // trio every format check in this class passes, so only the searched character
                // differs between them. A format such as "a b" yields true and the method returns
                // quietly; "ab" yields false and heads for the throw.
                boolean hasSpace = StringUtils.containsChar(format, ' ', false, 2, null);
                if (!off) {
                    if (!off) {
                        if (!off) {
                            if (!off) {
                                if (!off) {
                                    if (!hasSpace) {
                                        if (!off) {
                                            if (!off) {
                                                // Reached only when the space is missing. At mode 0
                                                // the block is skipped and the throw below runs;
                                                // mode values 1 to 6 enter the switch and its loops
                                                // and do not reach the throw, and any other value,
                                                // including negatives, leaves via break guard and
                                                // reaches the throw.
                                                guard: {
                                                    if (modeValue != 0) {
                                                        if (!off && !off) {
                                                            tail: {
                                                                switch (modeValue) {
                                                                    case 0:
                                                                        while (!off) {
                                                                            int filler = 6;
                                                                            if (off) {
                                                                                return;
                                                                            }
                                                                        }
                                                                        return;
                                                                    case 1:
                                                                        break tail;
                                                                    case 2:
                                                                        if (!off) {
                                                                            int filler = 6;
                                                                            if (!off) {
                                                                                break tail;
                                                                            }
                                                                        }
                                                                        return;
                                                                    case 3:
                                                                        if (!off) {
                                                                            int filler = 3;
                                                                            if (!off) {
                                                                                break tail;
                                                                            }
                                                                        }
                                                                        return;
                                                                    case 4:
                                                                        if (!off) {
                                                                            int filler = 1;
                                                                            if (!off) {
                                                                                break;
                                                                            }
                                                                        }
                                                                        return;
                                                                    case 5:
                                                                        break;
                                                                    case 6:
                                                                        while (!off) {
                                                                            int filler = 5;
                                                                            if (off) {
                                                                                return;
                                                                            }
                                                                        }
                                                                        return;
                                                                    default:
                                                                        break guard;
                                                                }
                                                                if (off) {
                                                                    return;
                                                                }
                                                                int filler = 5;
                                                                if (off) {
                                                                    return;
                                                                }
                                                            }
                                                            while (!off) {
                                                                int filler = 1;
                                                                if (off) {
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                        return;
                                                    }
                                                }
                                                if (!off) {
                                                    // The message is strings[47]; calling toString on a
                                                    // String returns that same string. Example: format
                                                    // "ab" with flag 0, disabled false and mode 0 ends
                                                    // here with an IllegalArgumentException carrying
                                                    // strings[47].
                                                    String message = strings[47];
                                                    if (!off) {
                                                        throw new IllegalArgumentException(message.toString());
                                                    }
                                                }
                                            }
                                        }
                                    } else if (!off) {
                                        // The format contains a space, for example "a b", so the
                                        // check passes and nothing else happens.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds resolveContent(value) + strings[25] + format + strings[26] after checking that value
     * and format are both non-empty and that format passes validateKeyValue. Returns null when
     * flag is nonzero or disabled is set at entry. Compared with formatNested, it differs in the
     * message used for an empty part (strings[24] instead of strings[36]) and in the table entries
     * placed around format.
     */
    public static final String formatNestedWithPrefix(String value, CharSequence format) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue != 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                // Both inputs are gathered so one loop applies the same non-empty rule to each.
                // parts[0] is a StringSequence wrapper, so its length() call goes through length,
                // getLength and lengthOf before String.length is reached, and each layer re-tests
                // flag and disabled.
                CharSequence[] parts = new CharSequence[2];
                if (!off) {
                    parts[0] = of(value);
                    if (!off) {
                        parts[1] = format;
                        if (!off) {
                            if (!off && !off) {
                                if (!off && !off) {
                                    if (!off && !off) {
                                        // Skipped at mode 0. A mode from 1 to 15 enters the state
                                        // loop below, whose every branch ends in continue, so
                                        // control stays there and does not reach the empty checks,
                                        // the validation or the return; modes outside that range
                                        // reach the default branch and continue normally.
                                        guard: {
                                            if (modeValue != 0) {
                                                if (!off && !off) {
                                                    int state;
                                                    entry: {
                                                        switch (modeValue) {
                                                            case 0: {
                                                                int filler = 0;
                                                                if (probeValue == 0) {
                                                                    break;
                                                                }
                                                                state = 2;
                                                                break entry;
                                                            }
                                                            case 1:
                                                                break;
                                                            case 2: state = 0; break entry;
                                                            case 3: state = 1; break entry;
                                                            case 4: state = 2; break entry;
                                                            case 5: state = 3; break entry;
                                                            case 6: state = 4; break entry;
                                                            case 7: state = 5; break entry;
                                                            case 8: state = 6; break entry;
                                                            case 9: state = 7; break entry;
                                                            case 10: state = 8; break entry;
                                                            case 11: state = 9; break entry;
                                                            case 12: state = 10; break entry;
                                                            case 13: state = 11; break entry;
                                                            case 14: state = 12; break entry;
                                                            case 15: state = 13; break entry;
                                                            default:
                                                                break guard;
                                                        }
                                                        int filler = 4;
                                                        if (probeValue == 0) {
                                                            state = 0;
                                                        } else {
                                                            state = 7;
                                                        }
                                                    }
                                                    while (true) {
                                                        switch (state) {
                                                            case 0: { int filler = 9; if (probeValue == 0) { state = 1; continue; } state = 0; continue; }
                                                            case 1: { int filler = 5; if (probeValue == 0) { state = 2; continue; } state = 6; continue; }
                                                            case 2: { int filler = 10; if (probeValue == 0) { state = 3; continue; } state = 11; continue; }
                                                            case 3: { int filler = 0; if (probeValue == 0) { state = 4; continue; } state = 3; continue; }
                                                            case 4: { int filler = 14; if (probeValue == 0) { state = 5; continue; } state = 8; continue; }
                                                            case 5: { int filler = 8; if (probeValue == 0) { state = 6; continue; } state = 10; continue; }
                                                            case 6: { int filler = 11; if (probeValue == 0) { state = 7; continue; } state = 0; continue; }
                                                            case 7: { int filler = 2; if (probeValue == 0) { state = 8; continue; } state = 11; continue; }
                                                            case 8: { int filler = 1; if (probeValue == 0) { state = 9; continue; } state = 11; continue; }
                                                            case 9: { int filler = 1; if (probeValue == 0) { state = 10; continue; } state = 5; continue; }
                                                            case 10: { int filler = 0; if (probeValue == 0) { state = 11; continue; } state = 1; continue; }
                                                            case 11: { int filler = 4; if (probeValue == 0) { state = 12; continue; } state = 4; continue; }
                                                            case 12: { int filler = 3; if (probeValue == 0) { state = 13; continue; } state = 12; continue; }
                                                            default: { int filler = 5; state = 2; continue; }
                                                        }
                                                    }
                                                }
                                                return null;
                                            }
                                        }
                                        if (!off) {
                                            if (!off && !off) {
                                                if (!off) {
                                                    // The walk goes over parts in order, so an empty
                                                    // value is reported before format is looked at.
                                                    // After index++ the continue re-enters the while;
                                                    // once index equals length the if fails and control
                                                    // drops to the validation and the return.
                                                    int length = parts.length;
                                                    if (!off) {
                                                        int index = 0;
                                                        if (!off) {
                                                            while (!off) {
                                                                if (index < length) {
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    CharSequence part = parts[index];
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    boolean nonEmpty;
                                                                    if (part.length() > 0) {
                                                                        if (off) {
                                                                            return null;
                                                                        }
                                                                        nonEmpty = true;
                                                                    } else {
                                                                        nonEmpty = false;
                                                                    }
                                                                    if (!nonEmpty) {
                                                                        // Empty part, for example value "" or format "",
                                                                        // throws IllegalArgumentException with strings[24].
                                                                        // A null part is not caught by this test: for a null
                                                                        // format, part.length() itself throws
                                                                        // NullPointerException, and for a null value the
                                                                        // wrapper's length chain does the same inside
                                                                        // lengthOf.
                                                                        String message = strings[24];
                                                                        throw new IllegalArgumentException(message.toString());
                                                                    }
                                                                    index++;
                                                                    if (probeValue != 0) {
                                                                        continue;
                                                                    }
                                                                }
                                                                // Runs only after both parts proved non-empty, so
                                                                // ("k", "") is reported with the empty-part message
                                                                // rather than the key-value message.
                                                                // validateKeyValue throws for a format containing a
                                                                // space, '=', '<', '>' or ','; it receives value but
                                                                // does not read it.
                                                                validateKeyValue(value, format);
                                                                // Worked case with flag 0, disabled false and mode
                                                                // 0: value "name" has no '{', so resolveContent
                                                                // returns it unchanged, and format "x" gives "name"
                                                                // + strings[25] + "x" + strings[26]; passThrough
                                                                // then returns that text as is, or null if flag or
                                                                // disabled changed meanwhile.
                                                                return passThrough(resolveContent(value) + strings[25] + format
                                                                        + strings[26]);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when flag is nonzero or disabled is set at entry.
        return null;
    }

    // Throws when the format contains a space, '=', '>', '<' or ','.
    public static final void validateKeyValue(String value, CharSequence format) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue != 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                boolean valid;
                if (!StringUtils.containsChar(format, ' ', false, 2, null)) {
                    if (off) {
                        return;
                    }
                    if (!StringUtils.containsChar(format, '=', false, 2, null)) {
                        if (off) {
                            return;
                        }
                        if (!StringUtils.containsChar(format, '>', false, 2, null)) {
                            if (off) {
                                return;
                            }
                            if (!StringUtils.containsChar(format, '<', false, 2, null)) {
                                if (off) {
                                    return;
                                }
                                // Reached only when none of space, '=', '>' or '<' was found, so a
                                // format rejected by those four tests throws whatever mode holds.
                                // At mode 0 or a mode with no matching case control continues to
                                // the comma test; modes 1 to 3 enter the loop below instead and
                                // the comma test is not run.
                                guard: {
                                    if (modeValue != 0) {
                                        if (!off && !off) {
                                            int state;
                                            switch (modeValue) {
                                                case 0: {
                                                    int filler = 0;
                                                }
                                                case 1: {
                                                    int filler = 2;
                                                    state = 0;
                                                    break;
                                                }
                                                case 2:
                                                    state = 0;
                                                    break;
                                                case 3:
                                                    state = 1;
                                                    break;
                                                default:
                                                    break guard;
                                            }
                                            while (true) {
                                                if (state != 0) {
                                                    int filler = 2;
                                                    state = 0;
                                                    continue;
                                                }
                                                int filler = 3;
                                                state = 1;
                                            }
                                        }
                                        return;
                                    }
                                }
                                if (off) {
                                    return;
                                }
                                // Last test: a comma also makes the format invalid. Example: "key"
                                // passes all five tests, valid becomes true and the method
                                // returns; "k,v" gets this far and sets valid to false.
                                if (!StringUtils.containsChar(format, ',', false, 2, null)) {
                                    if (off) {
                                        return;
                                    }
                                    valid = true;
                                } else {
                                    valid = false;
                                }
                            } else {
                                valid = false;
                            }
                        } else {
                            valid = false;
                        }
                    } else {
                        valid = false;
                    }
                } else {
                    valid = false;
                }
                // Every failing branch shares one message, strings[45], so the exception does not
                // tell which character was found.
                if (!valid) {
                    String message = strings[45];
                    throw new IllegalArgumentException(message.toString());
                }
                return;
            }
        }
    }

    /**
     * Returns whether other is a StringSequence whose getValue() matches value according to
     * Preconditions.areEqual. Any other object, including null (instanceof is false for null),
     * gives false when mode is 0. When flag is nonzero or disabled is set all tests are skipped
     * and the final return true is reached, which is why equals checks those conditions before
     * calling here.
     */
    public static boolean equalsValue(String value, Object other) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue != 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                // A plain String holding the same text does not count as equal; only
                // StringSequence instances reach the comparison. This matches String.equals, which
                // returns false for any argument that is not a String, so neither side reports
                // equality with the other.
                if (!(other instanceof StringSequence)) {
                    if (!off) {
                        // Entered only for a non-StringSequence other. At mode 0 or an unmatched
                        // mode the block is skipped and false is returned; mode values 1 to 4 go
                        // into the switch and its loops instead of returning false.
                        guard: {
                            if (modeValue != 0) {
                                if (!off && !off) {
                                    int state;
                                    entry: {
                                        switch (modeValue) {
                                            case 0:
                                                state = 0;
                                                break entry;
                                            case 1:
                                                break;
                                            case 2:
                                                state = 1;
                                                break entry;
                                            case 3:
                                                while (!off) {
                                                    int filler = 0;
                                                    if (off) {
                                                        return true;
                                                    }
                                                }
                                                return true;
                                            case 4:
                                                if (!off) {
                                                    int filler = 1;
                                                    if (!off) {
                                                        break;
                                                    }
                                                }
                                                return true;
                                            default:
                                                break guard;
                                        }
                                        if (off) {
                                            return true;
                                        }
                                        int filler = 1;
                                        if (off) {
                                            return true;
                                        }
                                        state = 0;
                                    }
                                    while (true) {
                                        if (state != 0) {
                                            if (!off) {
                                                int filler = 1;
                                                if (!off) {
                                                    state = 0;
                                                    continue;
                                                }
                                            }
                                            return true;
                                        }
                                        if (off) {
                                            return true;
                                        }
                                        int filler = 0;
                                        if (off) {
                                            break;
                                        }
                                        state = 1;
                                    }
                                    return true;
                                }
                                return true;
                            }
                        }
                        if (!off) {
                            return false;
                        }
                    }
                } else if (!off) {
                    // The other side's text is read through its own getValue, which returns null
                    // if flag has become nonzero or disabled has been set since this method
                    // started, so the comparison would then see null for other.
                    String otherValue = ((StringSequence) other).getValue();
                    if (!off) {
                        // Example: value "a" against a StringSequence wrapping "a" returns true;
                        // against one wrapping "b" it returns false.
                        if (!Preconditions.areEqual(value, otherValue)) {
                            if (!off) {
                                return false;
                            }
                        } else if (!off) {
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when flag is nonzero or disabled is set at entry; callers that need false in
        // that state must test it themselves first, as equals does.
        return true;
    }

    // Fills the placeholders when the value contains '{'.
    public static String resolveContent(String value) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue != 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                String result = value;
                if (!off && !off) {
                    // The '{' test comes first, so text without it needs no container lookups at
                    // all; for example "plain" is returned at once without touching Config4 or the
                    // settings.
                    if (StringUtils.containsChar(result, '{', false, 2, null)) {
                        if (off || off) {
                            return null;
                        }
                        // Both objects come from the shared container held by Config4.INSTANCE and
                        // are fetched only on the placeholder path, so that container has to be
                        // ready before any value containing '{' is resolved; plain values never
                        // depend on it.
                        Config2 settings = Config4.INSTANCE.getContainer().get(Config2.class);
                        if (off || off) {
                            return null;
                        }
                        MessageSink sink = Config4.INSTANCE.getContainer().get(MessageSink.class);
                        if (off || off) {
                            return null;
                        }
                        // The configured name decides replacement texts twice: it is compared with
                        // strings[2] to choose the pair for the first two passes, and with
                        // strings[8] to choose the third pass's text.
                        String name = settings.getConfig().getName();
                        if (off || off) {
                            return null;
                        }
                        // Default texts for the first two passes are strings[0] and strings[1];
                        // when name equals strings[2] both are swapped together for strings[3] and
                        // strings[4], so the first and second passes always use entries from the
                        // same pair.
                        String firstReplacement = strings[0];
                        if (off || off) {
                            return null;
                        }
                        String secondReplacement = strings[1];
                        if (off || off) {
                            return null;
                        }
                        if (Preconditions.areEqual(name, strings[2])) {
                            if (off || off) {
                                return null;
                            }
                            firstReplacement = strings[3];
                            if (off || off) {
                                return null;
                            }
                            secondReplacement = strings[4];
                            if (off) {
                                return null;
                            }
                        }
                        if (off) {
                            return null;
                        }
                        // First pass: TextUtils.INSTANCE.replace receives the text as given, the
                        // token strings[5] and the chosen first replacement.
                        String firstPass = TextUtils.INSTANCE.replace(result, strings[5], firstReplacement);
                        if (off || off) {
                            return null;
                        }
                        // Sits between the first and second passes. At mode 0 or a mode outside 1
                        // to 18 it is skipped; modes 1 to 18 enter the state loop, whose branches
                        // all end in continue, so the remaining passes are not run.
                        guard: {
                            if (modeValue != 0) {
                                if (!off && !off) {
                                    int state;
                                    switch (modeValue) {
                                        case 0: state = 0; break;
                                        case 1: state = 1; break;
                                        case 2: state = 2; break;
                                        case 3: state = 3; break;
                                        case 4: state = 4; break;
                                        case 5: state = 5; break;
                                        case 6: state = 6; break;
                                        case 7: state = 7; break;
                                        case 8: state = 8; break;
                                        case 9: state = 9; break;
                                        case 10: state = 10; break;
                                        case 11: state = 11; break;
                                        case 12: state = 12; break;
                                        case 13: state = 13; break;
                                        case 14: state = 14; break;
                                        case 15: state = 15; break;
                                        case 16: state = 16; break;
                                        case 17: state = 17; break;
                                        case 18: state = 18; break;
                                        default:
                                            break guard;
                                    }
                                    while (true) {
                                        switch (state) {
                                            case 0: { int filler = 4; if (probeValue == 0) { state = 1; continue; } state = 7; continue; }
                                            case 1: { int filler = 10; if (probeValue == 0) { state = 2; continue; } state = 8; continue; }
                                            case 2: { int filler = 4; if (probeValue == 0) { state = 3; continue; } state = 2; continue; }
                                            case 3: { int filler = 14; if (probeValue == 0) { state = 4; continue; } state = 5; continue; }
                                            case 4: { int filler = 9; if (probeValue == 0) { state = 5; continue; } state = 9; continue; }
                                            case 5: { int filler = 7; if (probeValue == 0) { state = 6; continue; } state = 17; continue; }
                                            case 6: { int filler = 18; state = 7; continue; }
                                            case 7: { int filler = 17; if (probeValue == 0) { state = 8; continue; } state = 0; continue; }
                                            case 8: { int filler = 13; if (probeValue == 0) { state = 9; continue; } state = 6; continue; }
                                            case 9: { int filler = 12; if (probeValue == 0) { state = 10; continue; } state = 12; continue; }
                                            case 10: { int filler = 8; if (probeValue == 0) { state = 11; continue; } state = 6; continue; }
                                            case 11: { int filler = 16; if (probeValue == 0) { state = 12; continue; } state = 14; continue; }
                                            case 12: { int filler = 17; if (probeValue == 0) { state = 13; continue; } state = 11; continue; }
                                            case 13: { int filler = 5; if (probeValue == 0) { state = 14; continue; } state = 9; continue; }
                                            case 14: { int filler = 1; if (probeValue == 0) { state = 15; continue; } state = 16; continue; }
                                            case 15: { int filler = 8; if (probeValue == 0) { state = 16; continue; } state = 9; continue; }
                                            case 16: { int filler = 4; if (probeValue == 0) { state = 17; continue; } state = 2; continue; }
                                            case 17: { int filler = 7; if (probeValue == 0) { state = 18; continue; } state = 16; continue; }
                                            default: { int filler = 4; state = 14; continue; }
                                        }
                                    }
                                }
                                return null;
                            }
                        }
                        if (off) {
                            return null;
                        }
                        // Second pass: token strings[6] with the replacement from the same pair as
                        // the first pass.
                        String secondPass = TextUtils.INSTANCE.replace(firstPass, strings[6], secondReplacement);
                        if (off || off) {
                            return null;
                        }
                        // Third pass: token strings[7]. The replacement is strings[10] when name
                        // equals strings[8] and strings[9] otherwise; note the negation, so the
                        // equal case takes the else side of the conditional.
                        String thirdPass = TextUtils.INSTANCE.replace(secondPass, strings[7],
                                !Preconditions.areEqual(name, strings[8]) ? strings[9] : strings[10]);
                        // Fourth pass: token strings[11] gives way to the sink's base and query
                        // joined with '?'. Example: base "b" and query "q" give "b?q"; if either
                        // field is null, StringBuilder.append writes the text "null" in its place.
                        result = TextUtils.INSTANCE.replace(thirdPass, strings[11],
                                new StringBuilder().append(sink.base).append('?').append(sink.query).toString());
                    }
                    // result still equals value when no '{' was present.
                    return result;
                }
            }
        }
        return null;
    }

    // Throws when the format contains no '='.
    public static final void requireContainsEquals(String value, CharSequence format) {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue == 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                // Example: format "k=v" sets hasEquals true and the method returns; "kv" leads to
                // the throw with strings[48].
                boolean hasEquals = StringUtils.containsChar(format, '=', false, 2, null);
                if (!off) {
                    if (!off) {
                        if (!off) {
                            // Skipped at mode 0 and for modes without a case. Mode values 1 to 6
                            // enter the switch and its loops, so neither the quiet return nor the
                            // throw below is reached for them.
                            guard: {
                                if (modeValue != 0) {
                                    if (!off && !off) {
                                        int state;
                                        entry: {
                                            spinB: {
                                                spinA: {
                                                    switch (modeValue) {
                                                        case 0:
                                                            if (!off) {
                                                                int filler = 3;
                                                                if (!off) {
                                                                    state = 1;
                                                                    break entry;
                                                                }
                                                            }
                                                            return;
                                                        case 1:
                                                            break spinA;
                                                        case 2:
                                                            break;
                                                        case 3:
                                                            if (!off) {
                                                                int filler = 6;
                                                                if (!off) {
                                                                    break;
                                                                }
                                                            }
                                                            return;
                                                        case 4:
                                                            state = 0;
                                                            break entry;
                                                        case 5:
                                                            break spinB;
                                                        case 6:
                                                            state = 1;
                                                            break entry;
                                                        default:
                                                            break guard;
                                                    }
                                                    if (off) {
                                                        return;
                                                    }
                                                    int filler = 5;
                                                    if (off) {
                                                        return;
                                                    }
                                                }
                                                if (off) {
                                                    return;
                                                }
                                                int filler = 2;
                                                if (off) {
                                                    return;
                                                }
                                            }
                                            while (!off) {
                                                int filler = 2;
                                                if (off) {
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                        while (true) {
                                            if (state != 0) {
                                                if (!off) {
                                                    int filler = 6;
                                                    if (!off) {
                                                        state = 0;
                                                        continue;
                                                    }
                                                }
                                                return;
                                            }
                                            if (off) {
                                                return;
                                            }
                                            int filler = 2;
                                            if (off) {
                                                break;
                                            }
                                            state = 1;
                                        }
                                        return;
                                    }
                                    return;
                                }
                            }
                            if (!off) {
                                if (!off) {
                                    if (!off) {
                                        if (!hasEquals) {
                                            if (!off) {
                                                if (!off) {
                                                    // The message for a missing '=' is strings[48].
                                                    String message = strings[48];
                                                    if (!off) {
                                                        throw new IllegalArgumentException(message.toString());
                                                    }
                                                }
                                            }
                                        } else if (!off) {
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns its argument untouched while flag is 0 and disabled is false, otherwise null. Every
     * builder wraps its final text with this call, so a flag or disabled change that happens while
     * a builder runs still turns its result into null.
     */
    public static String passThrough(String value) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue == 0 || off || off) {
            return null;
        }
        return value;
    }

    /**
     * Slices the wrapped text through subSequenceOf and returns null when flag is nonzero or
     * disabled is set. Index errors come from String.subSequence, which throws
     * IndexOutOfBoundsException for start < 0, end > length or start > end; for example wrapping
     * "hello", (1, 3) gives "el".
     */
    @Override
    public CharSequence subSequence(int start, int end) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue == 0 || off || off) {
            return null;
        }
        return subSequenceOf(getValue(), start, end);
    }

    /**
     * Length of the wrapped text through lengthOf; when flag is nonzero or disabled is set it
     * returns the constant 1575026191 instead, a value not derived from the text.
     */
    public int getLength() {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue != 0 || off || off) {
            return 1575026191;
        }
        return lengthOf(getValue());
    }

    /**
     * Hashes the wrapped text with String.hashCode through hashCodeOf, so two instances wrapping
     * equal strings get equal hashes. In fallback state every instance returns 131871970. A null
     * wrapped value makes hashCodeOf throw NullPointerException.
     */
    @Override
    public int hashCode() {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue != 0 || off || off) {
            return 131871970;
        }
        return hashCodeOf(getValue());
    }

    /**
     * Accessor used by every instance method, each of which inherits its gate: null when flag is
     * nonzero or disabled is set, otherwise the stored text.
     */
    public final String getValue() {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue != 0 || off || off) {
            return null;
        }
        return value;
    }

    /**
     * Static slice helper: null in fallback state, otherwise String.subSequence on value, which
     * throws NullPointerException when value is null.
     */
    public static CharSequence subSequenceOf(String value, int start, int end) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue == 0 || off || off) {
            return null;
        }
        return value.subSequence(start, end);
    }

    /**
     * Returns the char at index through charAtIndex and then charAtOf, each testing flag and
     * disabled again; in fallback state each layer has its own fixed char, and this outer layer's
     * is the one returned. Example: wrapping "abc", charAt(1) is 'b', while charAt(3) throws
     * StringIndexOutOfBoundsException from String.charAt.
     */
    @Override
    public final char charAt(int index) {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue != 0 || off || off) {
            return '\u8547';
        }
        return charAtIndex(index);
    }

    /**
     * Produces resolveContent(value) + strings[33] + format after checking that value and format
     * are non-empty (message strings[32]) and that format contains a space, through
     * requireContainsSpace. Returns null when flag is nonzero or disabled is set. parts[1] is
     * filled only after the mode block, unlike the other two-part builders; at mode 0 that makes
     * no difference to the result.
     */
    public static final String formatEntry(String value, CharSequence format) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue != 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                CharSequence[] parts = new CharSequence[2];
                if (!off) {
                    parts[0] = of(value);
                    if (!off) {
                        // Modes 1 to 15 enter the switch and the loops after it and do not come
                        // back to the checks below; mode 0 and unmatched modes skip the block.
                        guard: {
                            if (modeValue != 0) {
                                if (!off && !off) {
                                    entry: {
                                        int state;
                                        switch (modeValue) {
                                            case 0: state = 0; break;
                                            case 1: state = 1; break;
                                            case 2: state = 2; break;
                                            case 3: state = 3; break;
                                            case 4: state = 4; break;
                                            case 5: state = 5; break;
                                            case 6: state = 6; break;
                                            case 7: state = 7; break;
                                            case 8: state = 8; break;
                                            case 9: state = 9; break;
                                            case 10: state = 10; break;
                                            case 11: state = 11; break;
                                            case 12: state = 12; break;
                                            case 13: state = 13; break;
                                            case 14: state = 14; break;
                                            case 15:
                                                break entry;
                                            default:
                                                break guard;
                                        }
                                        while (true) {
                                            switch (state) {
                                                case 0: { int filler = 4; if (probeValue == 0) { state = 1; continue; } state = 13; continue; }
                                                case 1: { int filler = 15; if (probeValue == 0) { state = 2; continue; } state = 6; continue; }
                                                case 2: { int filler = 1; if (probeValue == 0) { state = 3; continue; } state = 6; continue; }
                                                case 3: { int filler = 3; if (probeValue == 0) { state = 4; continue; } state = 14; continue; }
                                                case 4: { int filler = 2; if (probeValue == 0) { state = 5; continue; } state = 12; continue; }
                                                case 5: { int filler = 8; if (probeValue == 0) { state = 6; continue; } state = 9; continue; }
                                                case 6: { int filler = 14; if (probeValue == 0) { state = 7; continue; } state = 6; continue; }
                                                case 7: { int filler = 1; if (probeValue == 0) { state = 8; continue; } state = 12; continue; }
                                                case 8: { int filler = 8; if (probeValue == 0) { state = 9; continue; } state = 11; continue; }
                                                case 9: { int filler = 9; if (probeValue == 0) { state = 10; continue; } state = 13; continue; }
                                                case 10: { int filler = 13; if (probeValue == 0) { state = 11; continue; } state = 2; continue; }
                                                case 11: { int filler = 7; if (probeValue == 0) { state = 12; continue; } state = 6; continue; }
                                                case 12: { int filler = 12; if (probeValue == 0) { state = 13; continue; } state = 3; continue; }
                                                case 13: { int filler = 2; if (probeValue == 0) { state = 14; continue; } state = 0; continue; }
                                                default: {
                                                    int filler = 9;
                                                    if (probeValue == 0) {
                                                        break;
                                                    }
                                                    state = 6;
                                                    continue;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    while (true) {
                                        int filler = 6;
                                    }
                                }
                                return null;
                            }
                        }
                        if (!off) {
                            parts[1] = format;
                            if (!off) {
                                if (!off && !off) {
                                    if (!off && !off) {
                                        if (!off && !off) {
                                            if (!off && !off) {
                                                if (!off) {
                                                    int length = parts.length;
                                                    if (!off) {
                                                        int index = 0;
                                                        if (!off) {
                                                            while (!off) {
                                                                if (index < length) {
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    CharSequence part = parts[index];
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    boolean nonEmpty;
                                                                    if (part.length() > 0) {
                                                                        if (off) {
                                                                            return null;
                                                                        }
                                                                        nonEmpty = true;
                                                                    } else {
                                                                        nonEmpty = false;
                                                                    }
                                                                    if (!nonEmpty) {
                                                                        String message = strings[32];
                                                                        throw new IllegalArgumentException(message.toString());
                                                                    }
                                                                    index++;
                                                                    if (probeValue != 0) {
                                                                        continue;
                                                                    }
                                                                }
                                                                // Runs after the empty checks, so an empty format is
                                                                // reported with strings[32]; a non-empty format
                                                                // without a space then throws with strings[47] from
                                                                // requireContainsSpace.
                                                                requireContainsSpace(value, format);
                                                                // Example with flag 0, disabled false and mode 0:
                                                                // value "id" and format "a b" give "id" +
                                                                // strings[33] + "a b". Unlike formatNested, no entry
                                                                // is appended after format.
                                                                return passThrough(resolveContent(value) + strings[33] + format);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Middle layer between charAt and charAtOf. It reads the text through getValue, so in fallback
     * state it returns its own fixed char before charAtOf is reached.
     */
    public char charAtIndex(int index) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue == 0 || off || off) {
            return '\ue076';
        }
        return charAtOf(getValue(), index);
    }

    /**
     * Private, so instances come only from of. At mode 0 or any mode other than 1 and 2 the guard
     * is skipped and the text is stored; mode 1 or 2 enters the state loop, whose branches all end
     * in continue, so the assignment is not reached. Unlike most members, it does not test flag or
     * disabled before storing.
     */
    private StringSequence(String value) {
        int probeValue = probe();
        boolean off = disabled;
        int modeValue = mode;
        guard: {
            if (modeValue != 0) {
                int state;
                switch (modeValue) {
                    case 0:
                        state = 0;
                        break;
                    case 1:
                        state = 1;
                        break;
                    case 2:
                        state = 2;
                        break;
                    default:
                        break guard;
                }
                while (true) {
                    switch (state) {
                        case 0: { int filler = 2; if (probeValue == 0) { state = 1; continue; } state = 0; continue; }
                        case 1: { int filler = 2; if (probeValue == 0) { state = 2; continue; } state = 0; continue; }
                        default: { int filler = 2; state = 0; continue; }
                    }
                }
            }
        }
        // Stored as given, with no trim or null check, so of(null) yields an instance whose length
        // and hashCode throw NullPointerException.
        this.value = value;
    }

    /**
     * Builds resolveContent(value) + strings[35] + format, with the same checks as formatNested
     * but no trailing entry. It is gated on getFlag() == 0 rather than probe(), which is
     * equivalent because probe returns 102 exactly when flag is 0. Empty parts throw with
     * strings[34], and format must pass validateKeyValue.
     */
    public static final String formatKeyValue(String value, CharSequence format) {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue == 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                CharSequence[] parts = new CharSequence[2];
                if (!off) {
                    parts[0] = of(value);
                    if (!off) {
                        parts[1] = format;
                        if (!off) {
                            if (!off && !off) {
                                if (!off && !off) {
                                    if (!off) {
                                        // Modes 1 to 15 enter the state loop; since flagValue is 0
                                        // on this path each case takes its second assignment, and
                                        // every case continues, so the checks below are not
                                        // reached. Mode 0 or an unmatched mode skips the block.
                                        guard: {
                                            if (modeValue != 0) {
                                                if (!off && !off) {
                                                    int state;
                                                    switch (modeValue) {
                                                        case 0: state = 0; break;
                                                        case 1: state = 1; break;
                                                        case 2: state = 2; break;
                                                        case 3: state = 3; break;
                                                        case 4: state = 4; break;
                                                        case 5: state = 5; break;
                                                        case 6: state = 6; break;
                                                        case 7: state = 7; break;
                                                        case 8: state = 8; break;
                                                        case 9: state = 9; break;
                                                        case 10: state = 10; break;
                                                        case 11: state = 11; break;
                                                        case 12: state = 12; break;
                                                        case 13: state = 13; break;
                                                        case 14: state = 14; break;
                                                        case 15: state = 15; break;
                                                        default:
                                                            break guard;
                                                    }
                                                    while (true) {
                                                        switch (state) {
                                                            case 0: { int filler = 12; if (flagValue != 0) { state = 1; continue; } state = 12; continue; }
                                                            case 1: { int filler = 6; if (flagValue != 0) { state = 2; continue; } state = 10; continue; }
                                                            case 2: { int filler = 4; if (flagValue != 0) { state = 3; continue; } state = 6; continue; }
                                                            case 3: { int filler = 6; state = 4; continue; }
                                                            case 4: { int filler = 11; if (flagValue != 0) { state = 5; continue; } state = 0; continue; }
                                                            case 5: { int filler = 2; if (flagValue != 0) { state = 6; continue; } state = 1; continue; }
                                                            case 6: { int filler = 15; if (flagValue != 0) { state = 7; continue; } state = 15; continue; }
                                                            case 7: { int filler = 7; if (flagValue != 0) { state = 8; continue; } state = 0; continue; }
                                                            case 8: { int filler = 11; if (flagValue != 0) { state = 9; continue; } state = 2; continue; }
                                                            case 9: { int filler = 7; if (flagValue != 0) { state = 10; continue; } state = 2; continue; }
                                                            case 10: { int filler = 15; if (flagValue != 0) { state = 11; continue; } state = 10; continue; }
                                                            case 11: { int filler = 4; if (flagValue != 0) { state = 12; continue; } state = 7; continue; }
                                                            case 12: { int filler = 7; state = 13; continue; }
                                                            case 13: { int filler = 5; if (flagValue != 0) { state = 14; continue; } state = 5; continue; }
                                                            case 14: { int filler = 1; if (flagValue != 0) { state = 15; continue; } state = 11; continue; }
                                                            default: { int filler = 11; state = 8; continue; }
                                                        }
                                                    }
                                                }
                                                return null;
                                            }
                                        }
                                        if (!off && !off) {
                                            if (!off && !off) {
                                                if (!off) {
                                                    int length = parts.length;
                                                    if (!off) {
                                                        int index = 0;
                                                        if (!off) {
                                                            while (!off) {
                                                                if (index < length) {
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    CharSequence part = parts[index];
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    boolean nonEmpty;
                                                                    if (part.length() > 0) {
                                                                        if (off) {
                                                                            return null;
                                                                        }
                                                                        nonEmpty = true;
                                                                    } else {
                                                                        nonEmpty = false;
                                                                    }
                                                                    if (!nonEmpty) {
                                                                        // The empty-part message for this builder is
                                                                        // strings[34]; for example ("", "v") throws here at
                                                                        // index 0, before format is examined.
                                                                        String message = strings[34];
                                                                        throw new IllegalArgumentException(message.toString());
                                                                    }
                                                                    index++;
                                                                    // flagValue is 0 on this path, so this always
                                                                    // continues; the walk ends when index reaches
                                                                    // parts.length and the if above fails.
                                                                    if (flagValue == 0) {
                                                                        continue;
                                                                    }
                                                                }
                                                                // Format is tested for a space, '=', '>', '<' and
                                                                // ',' only after both parts proved non-empty.
                                                                validateKeyValue(value, format);
                                                                // Example: value "k" and format "v" give "k" +
                                                                // strings[35] + "v"; format "v=1" is rejected by
                                                                // validateKeyValue with strings[45] before anything
                                                                // is built.
                                                                return passThrough(resolveContent(value) + strings[35] + format);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * The only way to create an instance. Returns null instead when flag is nonzero or disabled is
     * set, and makes no check on value itself. The builders place its result in parts[0], whose
     * length() then feeds their non-empty test.
     */
    public static final StringSequence of(String value) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue == 0 || off || off) {
            return null;
        }
        return new StringSequence(value);
    }

    /**
     * Returns the wrapped text with placeholders expanded, so for a value containing '{' toString
     * differs from getValue, while for text without '{' both give the same string. Null in
     * fallback state.
     */
    @Override
    public String toString() {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue != 0 || off || off) {
            return null;
        }
        return resolveContent(getValue());
    }

    /**
     * Builds resolveContent(value) + strings[23] + format after the non-empty check (message
     * strings[22]); no character check is applied to format, so "a=b, c" is used as is. The mode
     * block sits inside the loop and is evaluated again on every pass, including the last pass
     * that leads to the return.
     */
    public static final String formatPairWithPrefix(String value, CharSequence format) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue != 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                CharSequence[] parts = new CharSequence[2];
                if (!off) {
                    parts[0] = of(value);
                    if (!off) {
                        parts[1] = format;
                        if (!off) {
                            if (!off && !off) {
                                if (!off && !off) {
                                    if (!off && !off) {
                                        if (!off && !off) {
                                            if (!off) {
                                                int length = parts.length;
                                                if (!off) {
                                                    int index = 0;
                                                    if (!off) {
                                                        while (!off) {
                                                            // At mode 0 or an unmatched mode each pass skips
                                                            // this block; modes 1 to 15 enter the state loop
                                                            // instead, and the parts are not tested.
                                                            guard: {
                                                                if (modeValue != 0) {
                                                                    if (!off && !off) {
                                                                        int state;
                                                                        switch (modeValue) {
                                                                            case 0: state = 0; break;
                                                                            case 1: state = 1; break;
                                                                            case 2: state = 2; break;
                                                                            case 3: state = 3; break;
                                                                            case 4: state = 4; break;
                                                                            case 5: state = 5; break;
                                                                            case 6: state = 6; break;
                                                                            case 7: state = 7; break;
                                                                            case 8: state = 8; break;
                                                                            case 9: state = 9; break;
                                                                            case 10: state = 10; break;
                                                                            case 11: state = 11; break;
                                                                            case 12: state = 12; break;
                                                                            case 13: state = 13; break;
                                                                            case 14: state = 14; break;
                                                                            case 15: state = 15; break;
                                                                            default:
                                                                                break guard;
                                                                        }
                                                                        while (true) {
                                                                            switch (state) {
                                                                                case 0: { int filler = 13; if (probeValue == 0) { state = 1; continue; } state = 2; continue; }
                                                                                case 1: { int filler = 5; if (probeValue == 0) { state = 2; continue; } state = 10; continue; }
                                                                                case 2: { int filler = 15; if (probeValue == 0) { state = 3; continue; } state = 11; continue; }
                                                                                case 3: { int filler = 0; if (probeValue == 0) { state = 4; continue; } state = 8; continue; }
                                                                                case 4: { int filler = 10; if (probeValue == 0) { state = 5; continue; } state = 13; continue; }
                                                                                case 5: { int filler = 15; if (probeValue == 0) { state = 6; continue; } state = 12; continue; }
                                                                                case 6: { int filler = 1; if (probeValue == 0) { state = 7; continue; } state = 0; continue; }
                                                                                case 7: { int filler = 2; if (probeValue == 0) { state = 8; continue; } state = 15; continue; }
                                                                                case 8: { int filler = 6; if (probeValue == 0) { state = 9; continue; } state = 4; continue; }
                                                                                case 9: { int filler = 12; if (probeValue == 0) { state = 10; continue; } state = 9; continue; }
                                                                                case 10: { int filler = 14; if (probeValue == 0) { state = 11; continue; } state = 2; continue; }
                                                                                case 11: { int filler = 6; if (probeValue == 0) { state = 12; continue; } state = 1; continue; }
                                                                                case 12: { int filler = 6; if (probeValue == 0) { state = 13; continue; } state = 11; continue; }
                                                                                case 13: { int filler = 0; if (probeValue == 0) { state = 14; continue; } state = 2; continue; }
                                                                                case 14: { int filler = 5; if (probeValue == 0) { state = 15; continue; } state = 13; continue; }
                                                                                default: { int filler = 15; state = 7; continue; }
                                                                            }
                                                                        }
                                                                    }
                                                                    return null;
                                                                }
                                                            }
                                                            if (off) {
                                                                return null;
                                                            }
                                                            if (index < length) {
                                                                if (off) {
                                                                    return null;
                                                                }
                                                                CharSequence part = parts[index];
                                                                if (off || off) {
                                                                    return null;
                                                                }
                                                                if (off || off) {
                                                                    return null;
                                                                }
                                                                if (off || off) {
                                                                    return null;
                                                                }
                                                                if (off) {
                                                                    return null;
                                                                }
                                                                if (off) {
                                                                    return null;
                                                                }
                                                                boolean nonEmpty;
                                                                if (part.length() > 0) {
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    nonEmpty = true;
                                                                } else {
                                                                    nonEmpty = false;
                                                                }
                                                                if (!nonEmpty) {
                                                                    // The empty-part message for this builder is
                                                                    // strings[22]; value is tested at index 0 before
                                                                    // format at index 1.
                                                                    String message = strings[22];
                                                                    throw new IllegalArgumentException(message.toString());
                                                                }
                                                                index++;
                                                                if (probeValue != 0) {
                                                                    continue;
                                                                }
                                                            }
                                                            // Example with flag 0, disabled false and mode 0:
                                                            // value "x" and format "y" give "x" + strings[23] +
                                                            // "y".
                                                            return passThrough(resolveContent(value) + strings[23] + format);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * CharSequence length: getLength's result, or -1495888030 in fallback state. getLength tests
     * flag and disabled again and has its own constant, so a change between the two tests yields
     * 1575026191 instead.
     */
    @Override
    public int length() {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue == 0 || off || off) {
            return -1495888030;
        }
        return getLength();
    }

    /**
     * Static length helper: value.length(), or -1894208020 in fallback state; throws
     * NullPointerException when value is null.
     */
    public static int lengthOf(String value) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue == 0 || off || off) {
            return -1894208020;
        }
        return value.length();
    }

    /**
     * Fills strings with 49 StringCipher.decode results, one per position; each call gets its own
     * int argument, and the position in this list is the index the rest of the class uses. Runs
     * only when disabled is false; otherwise strings keeps whatever it held before.
     */
    private static final void initStrings() {
        boolean off = disabled;
        if (!off) {
            strings = new String[]{StringCipher.decode("", -148179022), StringCipher.decode("", -990878452),
                    StringCipher.decode("", 1064393316), StringCipher.decode("", 1574776175),
                    StringCipher.decode("", -148197730),
                    StringCipher.decode("", 1370576074),
                    StringCipher.decode("", -1385560751),
                    StringCipher.decode("", -1179782864),
                    StringCipher.decode("", -727561673), StringCipher.decode("", 1143332969),
                    StringCipher.decode("", -115355229),
                    StringCipher.decode("", 722493681),
                    StringCipher.decode("", -310188699),
                    StringCipher.decode("", 2026802680),
                    StringCipher.decode("", 223961124),
                    StringCipher.decode("", 339744782),
                    StringCipher.decode("", 2039008715),
                    StringCipher.decode("", 488195671),
                    StringCipher.decode("", -1998602707), StringCipher.decode("", -1885795491),
                    StringCipher.decode("", -1137937220), StringCipher.decode("", 1684414955),
                    StringCipher.decode("", -1225700360), StringCipher.decode("", -177681543),
                    StringCipher.decode("", 505890852), StringCipher.decode("", 22256430),
                    StringCipher.decode("", -1468961690),
                    StringCipher.decode("", 1947387164), StringCipher.decode("", -991551297),
                    StringCipher.decode("", 222909754),
                    StringCipher.decode("", -1299986035), StringCipher.decode("", -1804084569),
                    StringCipher.decode("", 539478570),
                    StringCipher.decode("", 1691365182),
                    StringCipher.decode("", 964101096),
                    StringCipher.decode("", -475660008),
                    StringCipher.decode("", 1259580627), StringCipher.decode("", 782234011),
                    StringCipher.decode("", 1709062245),
                    StringCipher.decode("", 373611103), StringCipher.decode("", -72544984),
                    StringCipher.decode("", -1313002543),
                    StringCipher.decode("", -1653960838), StringCipher.decode("", 69447459),
                    StringCipher.decode("", -825851810),
                    StringCipher.decode("", 195661531),
                    StringCipher.decode("", -1801967633),
                    StringCipher.decode("", -1358818500),
                    StringCipher.decode("", 2012906932)};
            if (!off) {
                return;
            }
        }
    }

    /**
     * Two-part builder with no character check: value and format must be non-empty (message
     * strings[20]) and the result is resolveContent(value) + strings[21] + format. Returns null
     * when flag is nonzero or disabled is set.
     */
    public static final String formatPair(String value, CharSequence format) {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue == 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                CharSequence[] parts = new CharSequence[2];
                if (!off) {
                    parts[0] = of(value);
                    if (!off) {
                        parts[1] = format;
                        if (!off) {
                            if (!off && !off) {
                                if (!off && !off) {
                                    if (!off && !off) {
                                        if (!off) {
                                            // Skipped at mode 0. Modes 1 to 15 enter the state
                                            // loop, which continues on every branch; other modes
                                            // reach the default branch and go on to the checks.
                                            guard: {
                                                if (modeValue != 0) {
                                                    if (!off && !off) {
                                                        int state;
                                                        switch (modeValue) {
                                                            case 0: {
                                                                int filler = 3;
                                                                if (flagValue != 0) {
                                                                    state = 0;
                                                                    break;
                                                                }
                                                                state = 10;
                                                                break;
                                                            }
                                                            case 1: state = 0; break;
                                                            case 2: state = 1; break;
                                                            case 3: state = 2; break;
                                                            case 4: state = 3; break;
                                                            case 5: state = 4; break;
                                                            case 6: state = 5; break;
                                                            case 7: state = 6; break;
                                                            case 8: state = 7; break;
                                                            case 9: state = 8; break;
                                                            case 10: state = 9; break;
                                                            case 11: state = 10; break;
                                                            case 12: state = 11; break;
                                                            case 13: state = 12; break;
                                                            case 14: state = 13; break;
                                                            case 15: state = 14; break;
                                                            default:
                                                                break guard;
                                                        }
                                                        while (true) {
                                                            switch (state) {
                                                                case 0: { int filler = 7; if (flagValue != 0) { state = 1; continue; } state = 12; continue; }
                                                                case 1: { int filler = 11; if (flagValue != 0) { state = 2; continue; } state = 13; continue; }
                                                                case 2: { int filler = 5; if (flagValue != 0) { state = 3; continue; } state = 0; continue; }
                                                                case 3: { int filler = 13; state = 4; continue; }
                                                                case 4: { int filler = 1; if (flagValue != 0) { state = 5; continue; } state = 8; continue; }
                                                                case 5: { int filler = 14; if (flagValue != 0) { state = 6; continue; } state = 10; continue; }
                                                                case 6: { int filler = 1; if (flagValue != 0) { state = 7; continue; } state = 11; continue; }
                                                                case 7: { int filler = 6; if (flagValue != 0) { state = 8; continue; } state = 4; continue; }
                                                                case 8: { int filler = 9; if (flagValue != 0) { state = 9; continue; } state = 7; continue; }
                                                                case 9: { int filler = 10; if (flagValue != 0) { state = 10; continue; } state = 9; continue; }
                                                                case 10: { int filler = 2; if (flagValue != 0) { state = 11; continue; } state = 13; continue; }
                                                                case 11: { int filler = 8; if (flagValue != 0) { state = 12; continue; } state = 1; continue; }
                                                                case 12: { int filler = 0; if (flagValue != 0) { state = 13; continue; } state = 12; continue; }
                                                                case 13: { int filler = 10; if (flagValue != 0) { state = 14; continue; } state = 1; continue; }
                                                                default: { int filler = 1; state = 11; continue; }
                                                            }
                                                        }
                                                    }
                                                    return null;
                                                }
                                            }
                                            if (!off && !off) {
                                                if (!off) {
                                                    int length = parts.length;
                                                    if (!off) {
                                                        int index = 0;
                                                        if (!off) {
                                                            while (!off) {
                                                                if (index < length) {
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    CharSequence part = parts[index];
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    boolean nonEmpty;
                                                                    if (part.length() > 0) {
                                                                        if (off) {
                                                                            return null;
                                                                        }
                                                                        nonEmpty = true;
                                                                    } else {
                                                                        nonEmpty = false;
                                                                    }
                                                                    // Example: formatPair("", "v") throws with
                                                                    // strings[20] at index 0; formatPair("k", "") throws
                                                                    // with the same message at index 1.
                                                                    if (!nonEmpty) {
                                                                        String message = strings[20];
                                                                        throw new IllegalArgumentException(message.toString());
                                                                    }
                                                                    index++;
                                                                    if (flagValue == 0) {
                                                                        continue;
                                                                    }
                                                                }
                                                                // Example with flag 0, disabled false and mode 0:
                                                                // ("k", "v") gives "k" + strings[21] + "v"; a value
                                                                // containing '{' is expanded by resolveContent
                                                                // first.
                                                                return passThrough(resolveContent(value) + strings[21] + format);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds resolveContent(value) + strings[37] + format + strings[38], so format sits between
     * two table entries. Both parts must be non-empty (message strings[36]) and format must pass
     * validateKeyValue; returns null when flag is nonzero or disabled is set.
     */
    public static final String formatNested(String value, CharSequence format) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue != 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                CharSequence[] parts = new CharSequence[2];
                if (!off) {
                    parts[0] = of(value);
                    if (!off) {
                        parts[1] = format;
                        if (!off) {
                            if (!off && !off) {
                                if (!off && !off) {
                                    if (!off && !off) {
                                        if (!off && !off) {
                                            if (!off) {
                                                int length = parts.length;
                                                if (!off) {
                                                    int index = 0;
                                                    if (!off) {
                                                        while (!off) {
                                                            if (index < length) {
                                                                if (off) {
                                                                    return null;
                                                                }
                                                                CharSequence part = parts[index];
                                                                if (off) {
                                                                    return null;
                                                                }
                                                                // Evaluated for each part after it is fetched but
                                                                // before its length is tested. Mode 0 or an
                                                                // unmatched mode skips it; modes 1 to 15 enter the
                                                                // state loop, and the part is not tested.
                                                                guard: {
                                                                    if (modeValue != 0) {
                                                                        if (!off && !off) {
                                                                            int state;
                                                                            switch (modeValue) {
                                                                                case 0: {
                                                                                    int filler = 15;
                                                                                    if (probeValue == 0) {
                                                                                        state = 0;
                                                                                        break;
                                                                                    }
                                                                                    state = 11;
                                                                                    break;
                                                                                }
                                                                                case 1: state = 0; break;
                                                                                case 2: state = 1; break;
                                                                                case 3: state = 2; break;
                                                                                case 4: state = 3; break;
                                                                                case 5: state = 4; break;
                                                                                case 6: state = 5; break;
                                                                                case 7: state = 6; break;
                                                                                case 8: state = 7; break;
                                                                                case 9: state = 8; break;
                                                                                case 10: state = 9; break;
                                                                                case 11: state = 10; break;
                                                                                case 12: state = 11; break;
                                                                                case 13: state = 12; break;
                                                                                case 14: state = 13; break;
                                                                                case 15: state = 14; break;
                                                                                default:
                                                                                    break guard;
                                                                            }
                                                                            while (true) {
                                                                                switch (state) {
                                                                                    case 0: { int filler = 15; if (probeValue == 0) { state = 1; continue; } state = 4; continue; }
                                                                                    case 1: { int filler = 7; if (probeValue == 0) { state = 2; continue; } state = 11; continue; }
                                                                                    case 2: { int filler = 10; if (probeValue == 0) { state = 3; continue; } state = 5; continue; }
                                                                                    case 3: { int filler = 2; if (probeValue == 0) { state = 4; continue; } state = 3; continue; }
                                                                                    case 4: { int filler = 7; if (probeValue == 0) { state = 5; continue; } state = 1; continue; }
                                                                                    case 5: { int filler = 4; if (probeValue == 0) { state = 6; continue; } state = 7; continue; }
                                                                                    case 6: { int filler = 8; if (probeValue == 0) { state = 7; continue; } state = 13; continue; }
                                                                                    case 7: { int filler = 14; if (probeValue == 0) { state = 8; continue; } state = 4; continue; }
                                                                                    case 8: { int filler = 6; if (probeValue == 0) { state = 9; continue; } state = 0; continue; }
                                                                                    case 9: { int filler = 14; if (probeValue == 0) { state = 10; continue; } state = 12; continue; }
                                                                                    case 10: { int filler = 7; if (probeValue == 0) { state = 11; continue; } state = 9; continue; }
                                                                                    case 11: { int filler = 8; if (probeValue == 0) { state = 12; continue; } state = 11; continue; }
                                                                                    case 12: { int filler = 4; if (probeValue == 0) { state = 13; continue; } state = 8; continue; }
                                                                                    case 13: { int filler = 2; if (probeValue == 0) { state = 14; continue; } state = 9; continue; }
                                                                                    default: { int filler = 13; state = 11; continue; }
                                                                                }
                                                                            }
                                                                        }
                                                                        return null;
                                                                    }
                                                                }
                                                                if (off || off) {
                                                                    return null;
                                                                }
                                                                if (off || off) {
                                                                    return null;
                                                                }
                                                                if (off || off) {
                                                                    return null;
                                                                }
                                                                if (off) {
                                                                    return null;
                                                                }
                                                                if (off) {
                                                                    return null;
                                                                }
                                                                boolean nonEmpty;
                                                                if (part.length() > 0) {
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    nonEmpty = true;
                                                                } else {
                                                                    nonEmpty = false;
                                                                }
                                                                if (!nonEmpty) {
                                                                    // The empty-part message for this builder is
                                                                    // strings[36].
                                                                    String message = strings[36];
                                                                    throw new IllegalArgumentException(message.toString());
                                                                }
                                                                index++;
                                                                if (probeValue != 0) {
                                                                    continue;
                                                                }
                                                            }
                                                            // Validation follows the empty checks, so ("",
                                                            // "a=b") reports strings[36] rather than
                                                            // strings[45].
                                                            validateKeyValue(value, format);
                                                            // Example: ("k", "v") gives "k" + strings[37] + "v"
                                                            // + strings[38].
                                                            return passThrough(resolveContent(value) + strings[37] + format + strings[38]);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds resolveContent(value) + strings[31] + format; value and format must be non-empty
     * (message strings[30]) and format must contain '=' through requireContainsEquals. The mode
     * block runs before the parts array is even built.
     */
    public static final String formatAssignment(String value, CharSequence format) {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue == 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                // Modes 1 to 15 enter the state loop and the builder goes no further; mode 0 and
                // unmatched modes go on to build parts.
                guard: {
                    if (modeValue != 0) {
                        if (!off && !off) {
                            int state;
                            switch (modeValue) {
                                case 0:
                                    do {
                                        int filler = 15;
                                    } while (flagValue == 0);
                                    state = 0;
                                    break;
                                case 1: state = 0; break;
                                case 2: state = 1; break;
                                case 3: state = 2; break;
                                case 4: state = 3; break;
                                case 5: state = 4; break;
                                case 6: state = 5; break;
                                case 7: state = 6; break;
                                case 8: state = 7; break;
                                case 9: state = 8; break;
                                case 10: state = 9; break;
                                case 11: state = 10; break;
                                case 12: state = 11; break;
                                case 13: state = 12; break;
                                case 14: state = 13; break;
                                case 15: state = 14; break;
                                default:
                                    break guard;
                            }
                            while (true) {
                                switch (state) {
                                    case 0: { int filler = 2; if (flagValue != 0) { state = 1; continue; } state = 5; continue; }
                                    case 1: { int filler = 13; if (flagValue != 0) { state = 2; continue; } state = 7; continue; }
                                    case 2: { int filler = 6; if (flagValue != 0) { state = 3; continue; } state = 0; continue; }
                                    case 3: { int filler = 14; if (flagValue != 0) { state = 4; continue; } state = 11; continue; }
                                    case 4: { int filler = 1; if (flagValue != 0) { state = 5; continue; } state = 2; continue; }
                                    case 5: { int filler = 6; if (flagValue != 0) { state = 6; continue; } state = 0; continue; }
                                    case 6: { int filler = 6; if (flagValue != 0) { state = 7; continue; } state = 13; continue; }
                                    case 7: { int filler = 3; if (flagValue != 0) { state = 8; continue; } state = 11; continue; }
                                    case 8: { int filler = 8; if (flagValue != 0) { state = 9; continue; } state = 4; continue; }
                                    case 9: { int filler = 1; if (flagValue != 0) { state = 10; continue; } state = 0; continue; }
                                    case 10: { int filler = 11; if (flagValue != 0) { state = 11; continue; } state = 10; continue; }
                                    case 11: { int filler = 4; if (flagValue != 0) { state = 12; continue; } state = 14; continue; }
                                    case 12: { int filler = 6; if (flagValue != 0) { state = 13; continue; } state = 10; continue; }
                                    case 13: { int filler = 10; if (flagValue != 0) { state = 14; continue; } state = 2; continue; }
                                    default: { int filler = 3; state = 6; continue; }
                                }
                            }
                        }
                        return null;
                    }
                }
                if (!off) {
                    CharSequence[] parts = new CharSequence[2];
                    if (!off) {
                        parts[0] = of(value);
                        if (!off) {
                            parts[1] = format;
                            if (!off) {
                                if (!off && !off) {
                                    if (!off && !off) {
                                        if (!off && !off) {
                                            if (!off && !off) {
                                                if (!off) {
                                                    int length = parts.length;
                                                    if (!off) {
                                                        int index = 0;
                                                        if (!off) {
                                                            while (!off) {
                                                                if (index < length) {
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    CharSequence part = parts[index];
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off || off) {
                                                                        return null;
                                                                    }
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    boolean nonEmpty;
                                                                    if (part.length() > 0) {
                                                                        if (off) {
                                                                            return null;
                                                                        }
                                                                        nonEmpty = true;
                                                                    } else {
                                                                        nonEmpty = false;
                                                                    }
                                                                    if (!nonEmpty) {
                                                                        // The empty-part message for this builder is
                                                                        // strings[30]; an empty format is reported here
                                                                        // before requireContainsEquals can look for '='.
                                                                        String message = strings[30];
                                                                        throw new IllegalArgumentException(message.toString());
                                                                    }
                                                                    index++;
                                                                    if (flagValue == 0) {
                                                                        continue;
                                                                    }
                                                                }
                                                                // Example: ("x", "a=1") passes and yields "x" +
                                                                // strings[31] + "a=1"; ("x", "a") throws with
                                                                // strings[48] from requireContainsEquals.
                                                                requireContainsEquals(value, format);
                                                                return passThrough(resolveContent(value) + strings[31] + format);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds resolveContent(value) + strings[43] + number. Only value is tested (it must be
     * non-empty, message strings[42]); number is appended through string concatenation, so a null
     * number becomes "null" and 3.5 becomes "3.5".
     */
    public static final String formatNumber(String value, Number number) {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue == 0 && !off) {
            int modeValue = mode;
            if (!off && !off) {
                // Modes 1 to 14 enter the state loop. The cases stop at 14 here, so mode 15 is
                // unmatched and proceeds like mode 0.
                guard: {
                    if (modeValue != 0) {
                        if (!off && !off) {
                            int state;
                            switch (modeValue) {
                                case 0: state = 0; break;
                                case 1: state = 1; break;
                                case 2: state = 2; break;
                                case 3: state = 3; break;
                                case 4: state = 4; break;
                                case 5: state = 5; break;
                                case 6: state = 6; break;
                                case 7: state = 7; break;
                                case 8: state = 8; break;
                                case 9: state = 9; break;
                                case 10: state = 10; break;
                                case 11: state = 11; break;
                                case 12: state = 12; break;
                                case 13: state = 13; break;
                                case 14: state = 14; break;
                                default:
                                    break guard;
                            }
                            while (true) {
                                switch (state) {
                                    case 0: { int filler = 2; if (flagValue != 0) { state = 1; continue; } state = 9; continue; }
                                    case 1: { int filler = 6; if (flagValue != 0) { state = 2; continue; } state = 11; continue; }
                                    case 2: { int filler = 13; if (flagValue != 0) { state = 3; continue; } state = 5; continue; }
                                    case 3: { int filler = 1; if (flagValue != 0) { state = 4; continue; } state = 10; continue; }
                                    case 4: { int filler = 10; if (flagValue != 0) { state = 5; continue; } state = 11; continue; }
                                    case 5: { int filler = 14; if (flagValue != 0) { state = 6; continue; } state = 4; continue; }
                                    case 6: { int filler = 0; if (flagValue != 0) { state = 7; continue; } state = 0; continue; }
                                    case 7: { int filler = 2; if (flagValue != 0) { state = 8; continue; } state = 0; continue; }
                                    case 8: { int filler = 3; if (flagValue != 0) { state = 9; continue; } state = 11; continue; }
                                    case 9: { int filler = 11; if (flagValue != 0) { state = 10; continue; } state = 3; continue; }
                                    case 10: { int filler = 4; if (flagValue != 0) { state = 11; continue; } state = 7; continue; }
                                    case 11: { int filler = 4; if (flagValue != 0) { state = 12; continue; } state = 9; continue; }
                                    case 12: { int filler = 0; if (flagValue != 0) { state = 13; continue; } state = 5; continue; }
                                    case 13: { int filler = 6; if (flagValue != 0) { state = 14; continue; } state = 2; continue; }
                                    default: { int filler = 7; state = 8; continue; }
                                }
                            }
                        }
                        return null;
                    }
                }
                if (!off) {
                    // One-element parts: the loop runs once, for the value only.
                    CharSequence[] parts = new CharSequence[1];
                    if (!off) {
                        parts[0] = of(value);
                        if (!off) {
                            if (!off && !off) {
                                if (!off && !off) {
                                    if (!off && !off) {
                                        if (!off && !off) {
                                            if (!off) {
                                                int length = parts.length;
                                                if (!off) {
                                                    int index = 0;
                                                    if (!off) {
                                                        while (!off) {
                                                            if (index < length) {
                                                                if (off) {
                                                                    return null;
                                                                }
                                                                CharSequence part = parts[index];
                                                                if (off || off) {
                                                                    return null;
                                                                }
                                                                if (off || off) {
                                                                    return null;
                                                                }
                                                                if (off || off) {
                                                                    return null;
                                                                }
                                                                if (off) {
                                                                    return null;
                                                                }
                                                                if (off) {
                                                                    return null;
                                                                }
                                                                boolean nonEmpty;
                                                                if (part.length() > 0) {
                                                                    if (off) {
                                                                        return null;
                                                                    }
                                                                    nonEmpty = true;
                                                                } else {
                                                                    nonEmpty = false;
                                                                }
                                                                if (!nonEmpty) {
                                                                    String message = strings[42];
                                                                    throw new IllegalArgumentException(message.toString());
                                                                }
                                                                index++;
                                                                if (flagValue == 0) {
                                                                    continue;
                                                                }
                                                            }
                                                            return passThrough(resolveContent(value) + strings[43] + number);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Static hash helper: value.hashCode(), or -691945155 in fallback state. Through hashCode the
     * outer test answers first with 131871970, so this constant shows only when the helper is
     * called directly or the state changes between the two tests.
     */
    public static int hashCodeOf(String value) {
        int flagValue = getFlag();
        boolean off = disabled;
        if (flagValue != 0 || off || off) {
            return -691945155;
        }
        return value.hashCode();
    }

    /**
     * Innermost char helper: value.charAt(index), which throws StringIndexOutOfBoundsException for
     * an index outside 0 to length-1, or a fixed char in fallback state.
     */
    public static char charAtOf(String value, int index) {
        int probeValue = probe();
        boolean off = disabled;
        if (probeValue == 0 || off || off) {
            return '\u5045';
        }
        return value.charAt(index);
    }

    /**
     * Only writer of flag shown. Any nonzero argument switches the class to fallback results at
     * once, because each gated method reads the field on entry; setFlag(0) restores normal
     * results.
     */
    public static void setFlag(int flag) {
        StringSequence.flag = flag;
    }

    public static int getFlag() {
        return flag;
    }

    /**
     * Turns flag into the gate many methods test: 102 when flag is 0, otherwise 0. A nonzero probe
     * therefore means normal operation, the reverse of testing flag directly; for example flag 7
     * gives probe 0 and those methods return their fallbacks.
     */
    public static int probe() {
        if (getFlag() == 0) {
            return 102;
        }
        return 0;
    }

    /**
     * Returns the same value as getFlag.
     */
    public static int getSeed() {
        return getFlag();
    }

    /**
     * Returns the same value as probe: 102 when flag is 0, else 0.
     */
    public static int state() {
        return probe();
    }
}
