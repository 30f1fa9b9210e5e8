/*
 * Classifies and normalizes identifier strings. parseIdentifier tests hasMarker first and isUuid
 * second. It lowercases marker text or rewrites UUID-shaped text through normalizeUuid, then wraps
 * a kind byte of 2, 1 or 0 with the text in an Identifier. normalizeIdentifier is a null-returning
 * front for normalizeUuid, while isLong and isDouble are standalone numeric predicates. Each
 * public method first needs a non-null Messages.current() and a false failed flag; otherwise it
 * returns its fallback at once. The shared mode field is read once per call and must be 0, or
 * outside a method's switch range, for the plain logic to run.
 */
package welsara;

import java.util.Locale;

import lombok.NonNull;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only static members, so cachedStrings, mode and failed are shared by every caller. The
 * public methods copy mode and failed into locals on entry and never write those two fields, so a
 * value set between calls is what the next call sees.
 */
final class IdentifierUtils {
    /**
     * Three decoded strings, filled once by initStrings from the static initializer. Entries 0 and
     * 1 are the two substrings whose presence makes hasMarker return true. Entry 2 is the message
     * of the NullPointerException that parseIdentifier throws for a null argument. Nothing in this
     * class writes the array afterwards, so the index order set in initStrings is a fixed contract
     * for both readers.
     */
    private static String[] cachedStrings;
    /**
     * Dispatch selector, read once per call into a local. Each method that switches on it treats
     * 0, and any value past its own case range (negatives included), as the plain path: above 14
     * in parseIdentifier, 17 in isUuid, 5 in normalizeUuid, 7 in isLong and isDouble, and 3 in
     * normalizeIdentifier. Values from 1 up to that bound send control into labeled step sequences
     * that never reach the normal result. isDouble consults it only after a failed parse.
     */
    protected static int mode;
    /**
     * Copied into a local named failed at each method's entry. If it is true, the method returns
     * its fallback at once: null from parseIdentifier, normalizeUuid and normalizeIdentifier;
     * false from hasMarker, isLong and isDouble; true from isUuid. initStrings also leaves
     * cachedStrings unset when it is true. Because every method works on its own copy, a change
     * made while a call is running takes effect only on the next call.
     */
    protected static boolean failed;

    /**
     * Builds an Identifier by classifying str. The marker test runs before the UUID test, so a
     * string that has a marker and is also UUID-shaped becomes kind 2, lowercased but not
     * reformatted. With mode 0, a 36-character string of letters, digits and dashes with no marker
     * passes isUuid and is stored as normalizeUuid's output with kind 1. "abc" matches neither
     * test and is stored unchanged as kind 0. The method returns null when the gate fails; once
     * the gate passes, a null str throws.
     */
    public static Identifier parseIdentifier(@NonNull String str) {
        // A null result here skips all the work and leads to the final return null; the value is
        // used only as this gate.
        String token = Messages.current();
        // Snapshot of the shared flag. Every later check in this call reads this local, not the
        // field.
        boolean failed = IdentifierUtils.failed;
        if (token != null && !failed) {
            // Captured before classification, so the dispatch further down sees one value even if
            // the field is changed while this call runs.
            int mode = IdentifierUtils.mode;
            if (!failed && !failed) {
                try {
                    // getClass() dereferences str, so a null argument raises NullPointerException
                    // here. The catch replaces it with a new one carrying cachedStrings[2] as its
                    // message.
                    str.getClass();
                } catch (NullPointerException npe) {
                    if (!failed) {
                        // The exception type stays NullPointerException, the same type a Lombok
                        // @NonNull check raises, so callers catching that type behave the same;
                        // only the message text differs.
                        throw new NullPointerException(cachedStrings[2]);
                    }
                    return null;
                }
                if (!failed) {
                    // 2 = marker form, 1 = UUID form, 0 = anything else
                    int kind = 0;
                    if (!failed && !failed) {
                        // Checked before isUuid and decisive. Marker-bearing text is only
                        // lowercased and never handed to normalizeUuid, so its dashes and length
                        // are kept as given.
                        if (hasMarker(str)) {
                            if (failed || failed) {
                                return null;
                            }
                            kind = 2;
                            if (failed || failed) {
                                return null;
                            }
                            // Locale.ENGLISH keeps the lowercasing independent of the default
                            // locale. Under a Turkish default, for example, 'I' would otherwise
                            // become a dotless 'ı', and the same input would give a different
                            // Identifier text.
                            str = str.toLowerCase(Locale.ENGLISH);
                            if (failed) {
                                return null;
                            }
                        } else {
                            if (failed) {
                                return null;
                            }
                            // Text that fails this test too keeps kind 0 and its original case, so
                            // "ABC" and "abc" stay distinct kind-0 identifiers while marker and
                            // UUID forms are case-folded.
                            if (isUuid(str)) {
                                if (failed || failed) {
                                    return null;
                                }
                                // normalizeUuid runs the isUuid test again before formatting, so
                                // the shape check happens twice for this input. kind is set to 1
                                // only after str has been replaced.
                                str = normalizeUuid(str);
                                if (failed || failed) {
                                    return null;
                                }
                                kind = 1;
                                if (failed) {
                                    return null;
                                }
                            }
                        }
                        if (!failed) {
                            // Exited by the default case further down. A mode outside 1..14 breaks
                            // out of this block and reaches the Identifier construction exactly as
                            // mode 0 does.
                            resolved: {
                                // Every mode from 1 to 14 enters the dispatch below, and none of
                                // those paths comes back to the Identifier return; each ends in a
                                // null return or keeps stepping.
                                if (mode != 0) {
                                    if (!failed && !failed) {
                                        int state;
                                        stateLoop: {
                                            stateFromTen: {
                                                stateFromSeven: {
                                                    // Each case picks an entry into the state loop. The
                                                    // stateFromTen exit leads to state 1, while the
                                                    // stateFromSeven exit and a fall-out of this switch
                                                    // lead to state 3. Other cases set state directly
                                                    // or, for case 9, repeat in place. The step locals
                                                    // only label the path and feed nothing else.
                                                    switch (mode) {
                                                        case 0:
                                                            break stateFromTen;
                                                        case 1:
                                                            state = 0;
                                                            break stateLoop;
                                                        case 2:
                                                            if (!failed) {
                                                                int step = 5;
                                                                if (!failed) {
                                                                    break stateFromTen;
                                                                }
                                                            }
                                                            return null;
                                                        case 3:
                                                            if (!failed) {
                                                                int step = 10;
                                                                if (!failed) {
                                                                    state = 4;
                                                                    break stateLoop;
                                                                }
                                                            }
                                                            return null;
                                                        case 4:
                                                            state = 1;
                                                            break stateLoop;
                                                        case 5:
                                                            if (!failed) {
                                                                int step = 12;
                                                                if (!failed) {
                                                                    break stateFromSeven;
                                                                }
                                                            }
                                                            return null;
                                                        case 6:
                                                            break;
                                                        case 7:
                                                            if (!failed) {
                                                                int step = 12;
                                                                if (!failed) {
                                                                    break;
                                                                }
                                                            }
                                                            return null;
                                                        case 8:
                                                            break stateFromSeven;
                                                        case 9:
                                                            // Case 9 never sets state; it repeats while the
                                                            // local failed copy is false and returns null only
                                                            // once that copy is true.
                                                            while (!failed) {
                                                                int step = 3;
                                                                if (failed) {
                                                                    return null;
                                                                }
                                                            }
                                                            return null;
                                                        case 10:
                                                            state = 2;
                                                            break stateLoop;
                                                        case 11:
                                                            state = 3;
                                                            break stateLoop;
                                                        case 12:
                                                            if (!failed) {
                                                                int step = 8;
                                                                if (!failed) {
                                                                    state = 3;
                                                                    break stateLoop;
                                                                }
                                                            }
                                                            return null;
                                                        case 13:
                                                            if (!failed) {
                                                                int step = 11;
                                                                if (!failed) {
                                                                    break stateFromSeven;
                                                                }
                                                            }
                                                            return null;
                                                        case 14:
                                                            state = 4;
                                                            break stateLoop;
                                                        default:
                                                            break resolved;
                                                    }
                                                    // Cases 6 and 7 fall out of the switch to this point
                                                    // and enter the state loop at state 3.
                                                    if (!failed) {
                                                        int step = 5;
                                                        if (!failed) {
                                                            state = 3;
                                                            break stateLoop;
                                                        }
                                                    }
                                                    return null;
                                                }
                                                // Reached by break stateFromSeven from cases 5, 8
                                                // and 13, which also enter the state loop at state
                                                // 3.
                                                if (!failed) {
                                                    int step = 7;
                                                    if (!failed) {
                                                        state = 3;
                                                        break stateLoop;
                                                    }
                                                }
                                                return null;
                                            }
                                            // Reached by break stateFromTen from cases 0 and 2;
                                            // these enter the state loop at state 1.
                                            if (failed) {
                                                return null;
                                            }
                                            int step = 10;
                                            if (failed) {
                                                return null;
                                            }
                                            state = 1;
                                        }
                                        // State machine with the fixed cycle 0 → 1 → 3 → 2 → 4 →
                                        // 0, where state 4 is handled by default. Each move is
                                        // taken only while the local failed copy is false, and the
                                        // only ways out are the return-null branches, so entry
                                        // state decides only where the cycle starts.
                                        while (true) {
                                            switch (state) {
                                                case 0:
                                                    if (!failed) {
                                                        int step = 1;
                                                        if (!failed) {
                                                            state = 1;
                                                            continue;
                                                        }
                                                    }
                                                    return null;
                                                case 1:
                                                    if (!failed) {
                                                        int step = 10;
                                                        if (!failed) {
                                                            state = 3;
                                                            continue;
                                                        }
                                                    }
                                                    return null;
                                                case 2:
                                                    if (!failed) {
                                                        int step = 6;
                                                        if (!failed) {
                                                            state = 4;
                                                            continue;
                                                        }
                                                    }
                                                    return null;
                                                case 3:
                                                    if (!failed) {
                                                        int step = 0;
                                                        if (!failed) {
                                                            state = 2;
                                                            continue;
                                                        }
                                                    }
                                                    return null;
                                                default:
                                                    if (!failed) {
                                                        int step = 6;
                                                        if (!failed) {
                                                            state = 0;
                                                            continue;
                                                        }
                                                    }
                                                    return null;
                                            }
                                        }
                                    }
                                    return null;
                                }
                            }
                            if (!failed) {
                                // Reached with mode 0 or a mode outside 1..14. kind is narrowed to
                                // a byte, which holds 0, 1 and 2 without loss. For example, "ABC"
                                // with no marker is too short for isUuid and gives new
                                // Identifier((byte) 0, "ABC").
                                return new Identifier((byte) kind, str);
                            }
                        }
                    }
                }
            }
        }
        // Fallback when Messages.current() returned null or failed was already set on entry.
        return null;
    }

    static {
        // Accessing any static member triggers class initialization first, and failed still holds
        // its default false then, so initStrings fills cachedStrings before any method can index
        // into it.
        initStrings();
    }

    /**
     * Decodes three entries through StringDecoder, each with its own integer key, and stores them
     * in a fixed order. hasMarker reads indexes 0 and 1 and parseIdentifier reads index 2, so
     * reordering these calls changes which strings those methods use.
     */
    private static final void initStrings() {
        boolean failed = IdentifierUtils.failed;
        if (!failed) {
            cachedStrings = new String[]{StringDecoder.decode("", -907975457), StringDecoder.decode("", -1371561358),
                    StringDecoder.decode("",
                    -1359410363)};
            if (!failed) {
                return;
            }
        }
    }

    /**
     * Accepts str when it is exactly 36 or 32 characters long and every character is a letter, a
     * digit or '-'. The test is by length and character class only. Character.isLetterOrDigit
     * accepts any Unicode letter, so a 32-character run of 'z' passes, and dashes may sit
     * anywhere. "123e4567-e89b-12d3-a456-426614174000" returns true; the same text with one dash
     * replaced by '_' returns false.
     */
    public static boolean isUuid(@Nullable String str) {
        String token = Messages.current();
        boolean failed = IdentifierUtils.failed;
        if (token != null && !failed) {
            int mode = IdentifierUtils.mode;
            if (!failed && !failed) {
                try {
                    // A null str is caught here and answered false, so callers such as
                    // normalizeUuid may pass null without a check of their own.
                    str.getClass();
                } catch (NullPointerException npe) {
                    if (!failed) {
                        return false;
                    }
                    return true;
                }
                if (!failed) {
                    int length = str.length();
                    if (!failed && !failed) {
                        // 36 characters with dashes, 32 without
                        if (length != 36) {
                            if (failed) {
                                return true;
                            }
                            if (length != 32) {
                                if (!failed && !failed) {
                                    return false;
                                }
                                return true;
                            }
                        }
                        if (!failed) {
                            // Scans a copy of the characters. index advances by one per accepted
                            // character, and the scan ends with true once index reaches charCount.
                            char[] chars = str.toCharArray();
                            if (!failed) {
                                int charCount = chars.length;
                                if (!failed) {
                                    int index = 0;
                                    if (!failed) {
                                        // The condition reads the local failed copy, so this acts
                                        // as an ordinary loop over the characters. It exits
                                        // through the false return for a bad character or the true
                                        // return after the last one.
                                        while (!failed) {
                                            if (index < charCount) {
                                                if (!failed) {
                                                    char ch = chars[index];
                                                    if (!failed) {
                                                        // The mode dispatch sits inside the per-character
                                                        // loop and is entered on the first character. A mode
                                                        // outside 1..17 breaks out of charCheck to the
                                                        // character test, like mode 0. Modes 1 to 17 lead
                                                        // into step sequences that never reach that test or
                                                        // return false.
                                                        charCheck: {
                                                            if (mode != 0) {
                                                                if (!failed && !failed) {
                                                                    int state;
                                                                    stateLoop: {
                                                                        spinSecond: {
                                                                            spinFirst: {
                                                                                setNine: {
                                                                                    setEight: {
                                                                                        setZero: {
                                                                                            setSeven: {
                                                                                                setTwo: {
                                                                                                setTwelve: {
                                                                                                setSeventeen: {
                                                                                                setSix: {
                                                                                                // Each case lands at the end of one labeled block.
                                                                                                // Leaving a block falls into the step written after
                                                                                                // it and on down the chain toward the loops at the
                                                                                                // bottom. The spinFirst, spinSecond and stateLoop
                                                                                                // exits jump straight to those loops.
                                                                                                switch (mode) {
                                                                                                case 0:
                                                                                                state = 0;
                                                                                                break stateLoop;
                                                                                                case 1:
                                                                                                break spinSecond;
                                                                                                case 2:
                                                                                                break setSeven;
                                                                                                case 3:
                                                                                                break setTwelve;
                                                                                                case 4:
                                                                                                break setSeventeen;
                                                                                                case 5:
                                                                                                break setNine;
                                                                                                case 6:
                                                                                                if (!failed) {
                                                                                                int step = 7;
                                                                                                if (!failed) {
                                                                                                break setSeventeen;
                                                                                                }
                                                                                                }
                                                                                                return true;
                                                                                                case 7:
                                                                                                break setSix;
                                                                                                case 8:
                                                                                                break spinFirst;
                                                                                                case 9:
                                                                                                if (!failed) {
                                                                                                int step = 3;
                                                                                                if (!failed) {
                                                                                                break setSeventeen;
                                                                                                }
                                                                                                }
                                                                                                return true;
                                                                                                case 10:
                                                                                                if (!failed) {
                                                                                                int step = 6;
                                                                                                if (!failed) {
                                                                                                break spinFirst;
                                                                                                }
                                                                                                }
                                                                                                return true;
                                                                                                case 11:
                                                                                                break setTwo;
                                                                                                case 12:
                                                                                                break setZero;
                                                                                                case 13:
                                                                                                state = 1;
                                                                                                break stateLoop;
                                                                                                case 14:
                                                                                                break;
                                                                                                case 15:
                                                                                                break setEight;
                                                                                                case 16:
                                                                                                if (!failed) {
                                                                                                int step = 10;
                                                                                                if (!failed) {
                                                                                                break setZero;
                                                                                                }
                                                                                                }
                                                                                                return true;
                                                                                                case 17:
                                                                                                if (!failed) {
                                                                                                int step = 5;
                                                                                                if (!failed) {
                                                                                                break;
                                                                                                }
                                                                                                }
                                                                                                return true;
                                                                                                default:
                                                                                                break charCheck;
                                                                                                }
                                                                                                if (failed) {
                                                                                                return true;
                                                                                                }
                                                                                                int step = 5;
                                                                                                if (failed) {
                                                                                                return true;
                                                                                                }
                                                                                                }
                                                                                                if (!failed) {
                                                                                                int step = 6;
                                                                                                if (!failed) {
                                                                                                break setTwelve;
                                                                                                }
                                                                                                }
                                                                                                return true;
                                                                                                }
                                                                                                if (!failed) {
                                                                                                int step = 17;
                                                                                                if (!failed) {
                                                                                                break spinSecond;
                                                                                                }
                                                                                                }
                                                                                                return true;
                                                                                                }
                                                                                                if (failed) {
                                                                                                return true;
                                                                                                }
                                                                                                int step = 12;
                                                                                                if (failed) {
                                                                                                return true;
                                                                                                }
                                                                                                }
                                                                                                if (failed) {
                                                                                                return true;
                                                                                                }
                                                                                                int step = 2;
                                                                                                if (failed) {
                                                                                                return true;
                                                                                                }
                                                                                            }
                                                                                            if (failed) {
                                                                                                return true;
                                                                                            }
                                                                                            int step = 7;
                                                                                            if (failed) {
                                                                                                return true;
                                                                                            }
                                                                                        }
                                                                                        if (failed) {
                                                                                            return true;
                                                                                        }
                                                                                        int step = 0;
                                                                                        if (failed) {
                                                                                            return true;
                                                                                        }
                                                                                    }
                                                                                    if (failed) {
                                                                                        return true;
                                                                                    }
                                                                                    int step = 8;
                                                                                    if (failed) {
                                                                                        return true;
                                                                                    }
                                                                                }
                                                                                if (failed) {
                                                                                    return true;
                                                                                }
                                                                                int step = 9;
                                                                                if (failed) {
                                                                                    return true;
                                                                                }
                                                                            }
                                                                            // Reached when the chain of block ends runs out, or
                                                                            // by break spinFirst from modes 8 and 10. It repeats
                                                                            // while the local failed copy is false and returns
                                                                            // true only once that copy is true.
                                                                            while (!failed) {
                                                                                int step = 2;
                                                                                if (failed) {
                                                                                    return true;
                                                                                }
                                                                            }
                                                                            return true;
                                                                        }
                                                                        // Reached by break spinSecond, either straight from
                                                                        // mode 1 or through the step after a break
                                                                        // setSeventeen from modes 4, 6 and 9. It repeats the
                                                                        // same way.
                                                                        while (!failed) {
                                                                            int step = 2;
                                                                            if (failed) {
                                                                                return true;
                                                                            }
                                                                        }
                                                                        return true;
                                                                    }
                                                                    // Mode 13 enters with state 1. The loop then
                                                                    // alternates state between 0 and 1 while the local
                                                                    // failed copy is false, and leaves through the break
                                                                    // only when that copy is true.
                                                                    while (true) {
                                                                        if (state != 0) {
                                                                            if (!failed) {
                                                                                int step = 3;
                                                                                if (!failed) {
                                                                                    state = 0;
                                                                                    continue;
                                                                                }
                                                                            }
                                                                            return true;
                                                                        }
                                                                        if (failed) {
                                                                            return true;
                                                                        }
                                                                        int step = 14;
                                                                        if (failed) {
                                                                            break;
                                                                        }
                                                                        state = 1;
                                                                    }
                                                                    return true;
                                                                }
                                                                return true;
                                                            }
                                                        }
                                                        if (!failed && !failed) {
                                                            // A letter or digit is accepted as is; any other
                                                            // character passes only if it is '-'. A '_' or a
                                                            // space returns false immediately, so later
                                                            // characters are never examined.
                                                            if (!Character.isLetterOrDigit(ch)) {
                                                                if (failed) {
                                                                    return true;
                                                                }
                                                                if (ch != '-') {
                                                                    if (!failed && !failed) {
                                                                        return false;
                                                                    }
                                                                    return true;
                                                                }
                                                            }
                                                            if (!failed) {
                                                                // Moves to the next character. continue re-enters
                                                                // the while loop, which compares index with
                                                                // charCount again.
                                                                index++;
                                                                if (!failed) {
                                                                    continue;
                                                                }
                                                                return true;
                                                            }
                                                        }
                                                        return true;
                                                    }
                                                }
                                                return true;
                                            }
                                            // Every character passed, so the string counts as
                                            // UUID-shaped by this method's length and character
                                            // rule.
                                            if (!failed) {
                                                return true;
                                            }
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The fallback for a null Messages.current() or a set failed flag is true, unlike the
        // false fallback of hasMarker, isLong and isDouble. parseIdentifier and normalizeUuid call
        // this only after their own gate has passed.
        return true;
    }

    /**
     * Returns true when str contains cachedStrings[0] or, failing that, cachedStrings[1]. The
     * search uses String.contains, which is case-sensitive, and parseIdentifier calls this before
     * it lowercases anything. A null str, a null Messages.current() or a set failed flag gives
     * false. mode is read here but no branch depends on it.
     */
    public static boolean hasMarker(@Nullable String str) {
        String token = Messages.current();
        boolean failed = IdentifierUtils.failed;
        if (token != null && !failed) {
            int mode = IdentifierUtils.mode;
            if (!failed && !failed) {
                reject: {
                    try {
                        // Null probe. A null str jumps to reject and gets false instead of
                        // throwing. The token test in the catch holds here, because the gate above
                        // already required a non-null token.
                        str.getClass();
                    } catch (NullPointerException npe) {
                        if (token != null) {
                            break reject;
                        }
                    }
                    if (!failed) {
                        // A match on the first substring returns true without testing the second.
                        // Only when neither is present does control break to reject and return
                        // false.
                        if (!str.contains(cachedStrings[0])) {
                            if (failed) {
                                return false;
                            }
                            if (!str.contains(cachedStrings[1])) {
                                break reject;
                            }
                            if (failed) {
                                return false;
                            }
                        }
                        if (!failed) {
                            return true;
                        }
                    }
                    return false;
                }
                if (!failed) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Returns the canonical text of a UUID-shaped string. When isUuid accepts str,
     * UuidFormatter.INSTANCE.format rewrites it and the result is lowercased with Locale.ENGLISH;
     * any other string, and null, comes back as given. With mode 0 or outside 1..5 that value is
     * returned, while modes 1 to 5 divert to step loops. A null Messages.current() or a set failed
     * flag gives null.
     */
    public static @NotNull String normalizeUuid(@NotNull String str) {
        String token = Messages.current();
        boolean failed = IdentifierUtils.failed;
        if (token != null && !failed) {
            int mode = IdentifierUtils.mode;
            if (!failed && !failed) {
                // isUuid is applied here as well, so a direct caller may pass arbitrary text. Only
                // text of the accepted length and characters reaches the formatter; everything
                // else is returned untouched.
                if (isUuid(str)) {
                    if (failed || failed) {
                        return null;
                    }
                    // Formatting happens before lowercasing, so the returned text is lowercase
                    // whatever case the formatter emits.
                    String formatted = UuidFormatter.INSTANCE.format(str);
                    if (failed || failed) {
                        return null;
                    }
                    // Locale.ENGLISH again keeps the result the same on any default locale.
                    str = formatted.toLowerCase(Locale.ENGLISH);
                    if (failed) {
                        return null;
                    }
                }
                if (!failed) {
                    // A mode outside 1..5 hits default, breaks out of this block and returns str
                    // exactly as mode 0 does.
                    resolved: {
                        if (mode != 0) {
                            if (!failed && !failed) {
                                spin: {
                                    // Cases 1, 2 and 4 fall out of the switch into the step that
                                    // leaves spin, case 5 leaves spin directly, and cases 0 and 3
                                    // repeat in place. All of them end at the loop below or at a
                                    // null return, never at return str.
                                    switch (mode) {
                                        case 0:
                                            while (!failed) {
                                                int step = 4;
                                                if (failed) {
                                                    return null;
                                                }
                                            }
                                            return null;
                                        case 1:
                                            if (!failed) {
                                                int step = 5;
                                                if (!failed) {
                                                    break;
                                                }
                                            }
                                            return null;
                                        case 2:
                                            if (!failed) {
                                                int step = 0;
                                                if (!failed) {
                                                    break;
                                                }
                                            }
                                            return null;
                                        case 3:
                                            while (!failed) {
                                                int step = 0;
                                                if (failed) {
                                                    return null;
                                                }
                                            }
                                            return null;
                                        case 4:
                                            break;
                                        case 5:
                                            break spin;
                                        default:
                                            break resolved;
                                    }
                                    if (failed) {
                                        return null;
                                    }
                                    int step = 2;
                                    if (failed) {
                                        return null;
                                    }
                                }
                                // Repeats while the local failed copy is false; nothing inside
                                // changes it, and it returns null only once that copy is true.
                                while (!failed) {
                                    int step = 2;
                                    if (failed) {
                                        return null;
                                    }
                                }
                            }
                            return null;
                        }
                    }
                    if (!failed) {
                        // str is either the formatted, lowercased UUID or the untouched input,
                        // including null.
                        return str;
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when str is non-empty and Long.parseLong accepts it: an optional sign followed by
     * decimal digits within the long range. "42", "-7" and "+7" give true. "9223372036854775808",
     * one past Long.MAX_VALUE, overflows and gives false, as do "1.5", " 42" with a leading space,
     * and "". A null str, a null Messages.current() or a set failed flag also gives false.
     */
    public static boolean isLong(@Nullable String str) {
        String token = Messages.current();
        boolean failed = IdentifierUtils.failed;
        if (token != null && !failed) {
            int mode = IdentifierUtils.mode;
            if (!failed && !failed) {
                reject: {
                    try {
                        // A null str breaks to reject and ends at the false return after that
                        // block; the token test in the catch holds because the gate already
                        // passed.
                        str.getClass();
                    } catch (NullPointerException npe) {
                        if (token != null) {
                            break reject;
                        }
                    }
                    if (failed) {
                        return false;
                    }
                    // An empty string skips the parse and reaches the false return. Long.parseLong
                    // would reject it as well, so this only avoids raising and catching an
                    // exception.
                    if (!str.isEmpty()) {
                        spin: {
                            spinFromFive: {
                                spinFromSix: {
                                    spinFromThree: {
                                        int state;
                                        stateLoop: {
                                            stateFromFive: {
                                                stateFromSeven: {
                                                    try {
                                                        if (failed) {
                                                            return false;
                                                        }
                                                        // The parsed value is discarded; the call matters
                                                        // only for whether it throws NumberFormatException.
                                                        Long.parseLong(str);
                                                        if (failed || failed) {
                                                            return false;
                                                        }
                                                        // The mode dispatch runs only after a successful
                                                        // parse, inside the try. Mode 0 or a mode outside
                                                        // 1..7 reaches return true, while modes 1 to 7 jump
                                                        // out to the labeled blocks. Those jumps leave the
                                                        // try, so the catch plays no part in them.
                                                        if (mode != 0) {
                                                            if (failed || failed) {
                                                                return false;
                                                            }
                                                            switch (mode) {
                                                                case 0:
                                                                    break spinFromFive;
                                                                case 1:
                                                                    break spinFromThree;
                                                                case 2:
                                                                    break stateFromFive;
                                                                case 3:
                                                                    break stateFromSeven;
                                                                case 4:
                                                                    state = 0;
                                                                    break stateLoop;
                                                                case 5:
                                                                    break spinFromSix;
                                                                case 6:
                                                                    break spin;
                                                                case 7:
                                                                    state = 1;
                                                                    break stateLoop;
                                                                default:
                                                                    break;
                                                            }
                                                        }
                                                        if (failed) {
                                                            return false;
                                                        }
                                                        return true;
                                                    } catch (NumberFormatException nfe) {
                                                        if (!failed && !failed) {
                                                            return false;
                                                        }
                                                        return false;
                                                    }
                                                }
                                                if (!failed) {
                                                    int step = 7;
                                                    if (!failed) {
                                                        state = 0;
                                                        break stateLoop;
                                                    }
                                                }
                                                return false;
                                            }
                                            if (failed) {
                                                return false;
                                            }
                                            int step = 5;
                                            if (failed) {
                                                return false;
                                            }
                                            state = 0;
                                        }
                                        // Modes 2, 3 and 4 enter at state 0 and mode 7 at state 1.
                                        // The loop then alternates between the two states while
                                        // the local failed copy is false and returns false only
                                        // once that copy is true.
                                        while (true) {
                                            if (state != 0) {
                                                if (!failed) {
                                                    int step = 1;
                                                    if (!failed) {
                                                        state = 0;
                                                        continue;
                                                    }
                                                }
                                                return false;
                                            }
                                            if (failed) {
                                                return false;
                                            }
                                            int step = 1;
                                            if (failed) {
                                                break;
                                            }
                                            state = 1;
                                        }
                                        return false;
                                    }
                                    if (failed) {
                                        return false;
                                    }
                                    int step = 3;
                                    if (failed) {
                                        return false;
                                    }
                                }
                                if (!failed) {
                                    int step = 6;
                                    if (!failed) {
                                        break spin;
                                    }
                                }
                                return false;
                            }
                            if (failed) {
                                return false;
                            }
                            int step = 5;
                            if (failed) {
                                return false;
                            }
                        }
                        // Reached through the spin labels from modes 0, 1, 5 and 6. It repeats
                        // while the local failed copy is false.
                        while (!failed) {
                            int step = 0;
                            if (failed) {
                                return false;
                            }
                        }
                        return false;
                    }
                    if (failed) {
                        return false;
                    }
                }
                // A null str and an empty str both end here with false.
                if (!failed) {
                    return false;
                }
            }
        }
        // Fallback for a null Messages.current() or a set failed flag.
        return false;
    }

    /**
     * Returns null for a null str without calling the formatter. Any other string goes through
     * normalizeUuid, so UUID-shaped text comes back formatted and lowercased and other text comes
     * back as given. The result is null when the gate here fails, or when normalizeUuid's own gate
     * fails.
     */
    public static @Nullable String normalizeIdentifier(@Nullable String str) {
        String token = Messages.current();
        boolean failed = IdentifierUtils.failed;
        if (token != null && !failed) {
            int mode = IdentifierUtils.mode;
            if (!failed && !failed) {
                resolved: {
                    // mode is tested here before the null probe, the reverse of the other methods.
                    // Modes 1 to 3 therefore divert even a null str, while mode 0 and modes
                    // outside 1..3 reach the probe.
                    if (mode != 0) {
                        if (!failed && !failed) {
                            switch (mode) {
                                case 0:
                                    if (!failed) {
                                        int step = 0;
                                        if (!failed) {
                                            break;
                                        }
                                    }
                                    return null;
                                case 1:
                                    break;
                                case 2:
                                    while (!failed) {
                                        int step = 2;
                                        if (failed) {
                                            return null;
                                        }
                                    }
                                    return null;
                                case 3:
                                    while (!failed) {
                                        int step = 0;
                                        if (failed) {
                                            return null;
                                        }
                                    }
                                    return null;
                                default:
                                    break resolved;
                            }
                            // Mode 1 falls out of the switch into this loop, which repeats while
                            // the local failed copy is false.
                            while (!failed) {
                                int step = 1;
                                if (failed) {
                                    return null;
                                }
                            }
                        }
                        return null;
                    }
                }
                if (!failed) {
                    try {
                        // Null str returns null here and never reaches normalizeUuid.
                        str.getClass();
                    } catch (NullPointerException npe) {
                        if (!failed) {
                            return null;
                        }
                        return null;
                    }
                    if (!failed) {
                        return normalizeUuid(str);
                    }
                }
            }
        }
        // Fallback for a null Messages.current() or a set failed flag.
        return null;
    }

    /**
     * True when str is non-empty and Double.parseDouble accepts it. That parser takes more than
     * plain decimals. "1e3", "NaN", "Infinity", "0x1p3", "2f" and " 2.5 " all give true, the last
     * because surrounding whitespace is ignored. "12abc", "1,5" and "" give false. A null str, a
     * null Messages.current() or a set failed flag also gives false.
     */
    public static boolean isDouble(@Nullable String str) {
        String token = Messages.current();
        boolean failed = IdentifierUtils.failed;
        if (token != null && !failed) {
            int mode = IdentifierUtils.mode;
            if (!failed && !failed) {
                reject: {
                    try {
                        // A null str breaks to reject and ends at the false return after that
                        // block.
                        str.getClass();
                    } catch (NullPointerException npe) {
                        if (token != null) {
                            break reject;
                        }
                    }
                    if (failed) {
                        return false;
                    }
                    // An empty string skips the parse and falls to the false returns below.
                    if (!str.isEmpty()) {
                        try {
                            if (failed) {
                                return false;
                            }
                            // Unlike isLong, mode is not consulted after a successful parse, so an
                            // accepted string gives true for every mode.
                            Double.parseDouble(str);
                            if (failed || failed) {
                                return false;
                            }
                            return true;
                        } catch (NumberFormatException nfe) {
                            // A failed parse gives false on every path that returns. Mode 0, and
                            // modes outside 1..7, reach a false return directly; modes 1 to 7 go
                            // to loops that return false only once the local failed copy is true.
                            if (!failed && !failed) {
                                resolved: {
                                    if (mode != 0) {
                                        if (!failed && !failed) {
                                            int state;
                                            stateLoop: {
                                                spin: {
                                                    switch (mode) {
                                                        case 0:
                                                            state = 0;
                                                            break stateLoop;
                                                        case 1:
                                                            break;
                                                        case 2:
                                                            if (!failed) {
                                                                int step = 2;
                                                                if (!failed) {
                                                                    break;
                                                                }
                                                            }
                                                            return false;
                                                        case 3:
                                                            state = 1;
                                                            break stateLoop;
                                                        case 4:
                                                            break spin;
                                                        case 5:
                                                            while (!failed) {
                                                                int step = 1;
                                                                if (failed) {
                                                                    return false;
                                                                }
                                                            }
                                                            return false;
                                                        case 6:
                                                            state = 2;
                                                            break stateLoop;
                                                        case 7:
                                                            state = 3;
                                                            break stateLoop;
                                                        default:
                                                            break resolved;
                                                    }
                                                    if (failed) {
                                                        return false;
                                                    }
                                                    int step = 4;
                                                    if (failed) {
                                                        return false;
                                                    }
                                                }
                                                // Modes 1, 2 and 4 arrive here through spin, and the
                                                // loop repeats while the local failed copy is false.
                                                while (!failed) {
                                                    int step = 7;
                                                    if (failed) {
                                                        return false;
                                                    }
                                                }
                                                return false;
                                            }
                                            // Cycle 0 → 2 → 3 → 1 → 0, where state 3 is the
                                            // default case. Mode 3 enters at state 1, mode 6 at
                                            // state 2 and mode 7 at state 3, and each move needs
                                            // the local failed copy to be false.
                                            while (true) {
                                                switch (state) {
                                                    case 0:
                                                        if (!failed) {
                                                            int step = 7;
                                                            if (!failed) {
                                                                state = 2;
                                                                continue;
                                                            }
                                                        }
                                                        return false;
                                                    case 1:
                                                        if (!failed) {
                                                            int step = 7;
                                                            if (!failed) {
                                                                state = 0;
                                                                continue;
                                                            }
                                                        }
                                                        return false;
                                                    case 2:
                                                        if (!failed) {
                                                            int step = 1;
                                                            if (!failed) {
                                                                state = 3;
                                                                continue;
                                                            }
                                                        }
                                                        return false;
                                                    default:
                                                        if (!failed) {
                                                            int step = 3;
                                                            if (!failed) {
                                                                state = 1;
                                                                continue;
                                                            }
                                                        }
                                                        return false;
                                                }
                                            }
                                        }
                                        return false;
                                    }
                                }
                                if (!failed) {
                                    return false;
                                }
                            }
                            return false;
                        }
                    }
                    if (failed) {
                        return false;
                    }
                }
                // Null and empty input both end here with false.
                if (!failed) {
                    return false;
                }
            }
        }
        return false;
    }
}
