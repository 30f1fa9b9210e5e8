/*
 * Integer helpers that pick the larger or smaller of two values, clamp a value into bounds, and
 * build range and span objects from a start and an end. Each method first copies the static ready
 * flag into a local and computes only while it is false; otherwise it returns a fixed fallback,
 * either an int constant or null. max, min and createRange also read the static state field as a
 * mode, and their arithmetic runs when that mode is zero or falls to the default branch of their
 * switch. clamp and createRange also need Clock2.token() to be non-null, and the table decoded at
 * class load supplies clamp's error message.
 */
package welsara;

class MathRanges extends StringTable4 {

    // Encoded message texts, decoded once when the class loads.
    private static String[] decodedStrings;
    /**
     * Mode read at the start of max, min and createRange; zero skips their switch and goes
     * straight to the comparison.
     */
    protected static int state;
    /**
     * When true, initStrings skips decoding and each public method returns its fallback value
     * instead of computing a result.
     */
    protected static boolean ready;

    static {
        // Runs once when the class loads, so decodedStrings is filled before clamp can index into
        // it for its exception message.
        initStrings();
    }

    private static final void initStrings() {
        // Returns early when the flag is set, leaving the table as it is instead of decoding it
        // again.
        if (ready) return;
        // Each entry comes from StringDecoder.decode with a string and an int key; clamp reads
        // entries 62 and 63 by position, so the order of this list must be kept.
        decodedStrings = new String[]{
                StringDecoder.decode("", -703878980),
                StringDecoder.decode("", -1177697553),
                StringDecoder.decode("", -1847419880),
                StringDecoder.decode("", 276695886),
                StringDecoder.decode("", -553533285),
                StringDecoder.decode("", -431926657),
                StringDecoder.decode("", -1783538704),
                StringDecoder.decode("", 1819833094),
                StringDecoder.decode("", -363334327),
                StringDecoder.decode("", 2130804643),
                StringDecoder.decode("", -1260757665),
                StringDecoder.decode("", 63110043),
                StringDecoder.decode("", -539871619),
                StringDecoder.decode("", -866564238),
                StringDecoder.decode("", 1684711427),
                StringDecoder.decode("", -661206371),
                StringDecoder.decode("", -652005066),
                StringDecoder.decode("", -905642086),
                StringDecoder.decode("", 1499871001),
                StringDecoder.decode("", -25047010),
                StringDecoder.decode("", -2115190869),
                StringDecoder.decode("", -1093300648),
                StringDecoder.decode("", 1479560385),
                StringDecoder.decode("", 1223586529),
                StringDecoder.decode("", -1253472164),
                StringDecoder.decode("", 1424054363),
                StringDecoder.decode("", 1325002927),
                StringDecoder.decode("", 1981923861),
                StringDecoder.decode("", -301712291),
                StringDecoder.decode("", 1920325912),
                StringDecoder.decode("", -136746792),
                StringDecoder.decode("", -932140127),
                StringDecoder.decode("", 1937691667),
                StringDecoder.decode("", 852953285),
                StringDecoder.decode("", -1727951932),
                StringDecoder.decode("", -2041674003),
                StringDecoder.decode("", 407966347),
                StringDecoder.decode("", -532134455),
                StringDecoder.decode("", 309809182),
                StringDecoder.decode("", 58772304),
                StringDecoder.decode("", 591832338),
                StringDecoder.decode("", 345158305),
                StringDecoder.decode("", 2023064292),
                StringDecoder.decode("", 969671424),
                StringDecoder.decode("", 887117845),
                StringDecoder.decode("", 2027619267),
                StringDecoder.decode("", -131358344),
                StringDecoder.decode("", -1089204029),
                StringDecoder.decode("", 876728502),
                StringDecoder.decode("", -1973787904),
                StringDecoder.decode("", 12856495),
                StringDecoder.decode("", 1729753715),
                StringDecoder.decode("", 705835408),
                StringDecoder.decode("", 2020571643),
                StringDecoder.decode("", -1990409369),
                StringDecoder.decode("", 1923119711),
                StringDecoder.decode("", -654431911),
                StringDecoder.decode("", 135649154),
                StringDecoder.decode("", 753820319),
                StringDecoder.decode("", 557876342),
                StringDecoder.decode("", 1671846658),
                StringDecoder.decode("", -1491519861),
                StringDecoder.decode("", 264295765),
                StringDecoder.decode("", 292948547),
                StringDecoder.decode("", -1302985127),
                StringDecoder.decode("", -945419357),
                StringDecoder.decode("", 1469865507),
                StringDecoder.decode("", 1832094151),
                StringDecoder.decode("", 2003271296),
                StringDecoder.decode("", -605425998),
                StringDecoder.decode("", -1952170121),
                StringDecoder.decode("", 1335272156),
                StringDecoder.decode("", -1373581196),
                StringDecoder.decode("", 1789945125),
                StringDecoder.decode("", 1062314090),
                StringDecoder.decode("", 109098314),
                StringDecoder.decode("", -1919858297),
                StringDecoder.decode("", 1690368421),
                StringDecoder.decode("", -1531981788),
                StringDecoder.decode("", 1460099311),
        };
    }

    /**
     * Returns the larger of a and b, and a on a tie since both are equal; for example max(3, 7)
     * takes the a < b branch and returns 7, while max(9, 4) returns 9. When ready is set the
     * constant at the end is returned instead.
     */
    public static final int max(int a, int b) {
        // Later checks read this local snapshot, so the flag is read only once per call.
        boolean ready = MathRanges.ready;
        if (!ready) {
            int mode = MathRanges.state;
            if (!ready && !ready) {
                dispatch:
                {
                    // A non-zero mode enters the switch, and its default branch leaves the
                    // labelled block, so an unlisted mode reaches the comparison just as mode zero
                    // does.
                    if (mode != 0) {
                        if (!ready && !ready) {
                            switch (mode) {
                                case 0:
                                    break;
                                case 1:
                                    if (!ready) {
                                        int pad = 0;
                                        if (!ready) {
                                            break;
                                        }
                                    }
                                    return 1210067256;
                                case 2:
                                    while (!ready) {
                                        int pad = 0;
                                        if (ready) {
                                            return 1210067256;
                                        }
                                    }
                                    return 1210067256;
                                default:
                                    break dispatch;
                            }
                            while (!ready) {
                                int pad = 0;
                                if (ready) {
                                    return 1210067256;
                                }
                            }
                        }
                        return 1210067256;
                    }
                }
                if (!ready) {
                    // Strict less-than sends equal inputs to the else branch, which returns a.
                    if (a < b) {
                        if (!ready) {
                            return b;
                        }
                    } else if (!ready) {
                        return a;
                    }
                }
            }
        }
        // Fallback returned when ready is true, in place of a computed maximum.
        return 1210067256;
    }

    /**
     * Limits value to the inclusive range min..max: clamp(12, 0, 10) returns 10, clamp(-3, 0, 10)
     * returns 0, clamp(5, 0, 10) returns 5, and equal bounds such as clamp(7, 4, 4) return 4. It
     * needs a non-null Clock2 token and a clear ready flag, otherwise the constant at the end is
     * returned without checking the bounds.
     */
    public static final int clamp(int value, int min, int max) {
        // Only whether the token is null matters here; its content is not used.
        String token = Clock2.token();
        boolean ready = MathRanges.ready;
        if (token != null && !ready) {
            int mode = MathRanges.state;
            if (!ready && !ready) {
                // Reversed bounds are rejected before value is compared; clamp(5, 10, 0) throws
                // with a message built from entry 62, then max (0), entry 63, then min (10) and a
                // final period.
                if (min > max) {
                    if (!ready) {
                        throw new IllegalArgumentException(new StringBuilder().append(decodedStrings[62]).append(max).
                                append(decodedStrings[63]).append(min).append('.').toString());
                    }
                } else if (!ready) {
                    // Below-range values are tested first, so the upper bound is compared only
                    // once value is known to be at least min.
                    if (value < min) {
                        if (!ready) {
                            return min;
                        }
                    } else if (!ready) {
                        if (value > max) {
                            if (!ready) {
                                return max;
                            }
                        } else if (!ready) {
                            return value;
                        }
                    }
                }
            }
        }
        // Fallback for a null token or a set ready flag; no exception is thrown on this path even
        // for reversed bounds.
        return -2100357875;
    }

    /**
     * Returns the smaller of a and b: min(8, 3) takes the a > b branch and returns 3 before the
     * mode is read, while min(2, 5) and min(2, 2) return a. That second path runs only when the
     * mode is zero or falls to the default branch, and a set ready flag gives the constant at the
     * end.
     */
    public static final int min(int a, int b) {
        boolean ready = MathRanges.ready;
        if (!ready) {
            int mode = MathRanges.state;
            if (!ready && !ready) {
                // When a > b the result is b no matter what the mode is, because this test comes
                // before the mode switch.
                if (a > b) {
                    if (!ready) {
                        return b;
                    }
                } else if (!ready) {
                    dispatch:
                    {
                        // Mode zero skips the switch; a mode handled by the default branch leaves
                        // the labelled block and also reaches the return of a.
                        if (mode != 0) {
                            if (!ready && !ready) {
                                int step;
                                switch (mode) {
                                    case 0:
                                        step = 0;
                                        break;
                                    case 1:
                                        step = 1;
                                        break;
                                    case 2:
                                        while (!ready) {
                                            int pad = 0;
                                            if (ready) {
                                                return -647832168;
                                            }
                                        }
                                        return -647832168;
                                    default:
                                        break dispatch;
                                }
                                while (true) {
                                    if (step != 0) {
                                        if (!ready) {
                                            int pad = 2;
                                            if (!ready) {
                                                step = 0;
                                                continue;
                                            }
                                        }
                                        return -647832168;
                                    }
                                    if (ready) {
                                        return -647832168;
                                    }
                                    int pad = 0;
                                    if (ready) {
                                        break;
                                    }
                                    step = 1;
                                }
                                return -647832168;
                            }
                            return -647832168;
                        }
                    }
                    if (!ready) {
                        return a;
                    }
                }
            }
        }
        // Fallback returned when ready is true.
        return -647832168;
    }

    /**
     * Turns a half-open start..end pair into a Version whose upper bound is end - 1, so
     * createRange(2, 5) yields Version(2, 4). It needs a non-null Clock2 token and a clear ready
     * flag, and its mode must be zero or fall to the default branch; otherwise it returns null.
     */
    public static final Version createRange(int start, int end) {
        String token = Clock2.token();
        boolean ready = MathRanges.ready;
        if (token != null && !ready) {
            int mode = MathRanges.state;
            if (!ready && !ready) {
                dispatch:
                {
                    if (mode != 0) {
                        if (!ready && !ready) {
                            int step;
                            // Modes 1 to 3 set a step for the loop below, and only the default
                            // branch leaves the labelled block for the range code.
                            switch (mode) {
                                case 0:
                                    step = 0;
                                    break;
                                case 1:
                                    step = 1;
                                    break;
                                case 2:
                                    if (!ready) {
                                        int pad = 1;
                                        if (!ready) {
                                            step = 0;
                                            break;
                                        }
                                    }
                                    return null;
                                case 3:
                                    step = 2;
                                    break;
                                default:
                                    break dispatch;
                            }
                            while (true) {
                                switch (step) {
                                    case 0:
                                        if (!ready) {
                                            int pad = 0;
                                            if (!ready) {
                                                step = 2;
                                                continue;
                                            }
                                        }
                                        return null;
                                    case 1:
                                        if (!ready) {
                                            int pad = 0;
                                            if (!ready) {
                                                step = 0;
                                                continue;
                                            }
                                        }
                                        return null;
                                    default:
                                        if (!ready) {
                                            int pad = 1;
                                            if (!ready) {
                                                step = 1;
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
                if (!ready) {
                    // Only end equal to Integer.MIN_VALUE passes this test; there end - 1 would
                    // wrap around to Integer.MAX_VALUE, so an empty Version is returned instead.
                    if (end <= Integer.MIN_VALUE) {
                        if (!ready) {
                            return Version.companion.empty();
                        }
                    } else if (!ready) {
                        if (!ready) {
                            // start is not compared with end, so createRange(5, 5) gives
                            // Version(5, 4) and any start-after-end pair is handed to Version
                            // unchanged.
                            return new Version(start, end - 1);
                        }
                    }
                }
            }
        }
        // Null is returned for a missing token, a set ready flag, or a mode that does not reach
        // the range code.
        return null;
    }

    /**
     * Hands start and end to Clock2.factory.create unchanged, with -1 as the third argument;
     * unlike createRange it neither reads the token nor lowers end, and it returns null only when
     * ready is set.
     */
    public static final Clock2 createSpan(int start, int end) {
        boolean ready = MathRanges.ready;
        if (!ready) {
            if (!ready) {
                return Clock2.factory.create(start, end, -1);
            }
        }
        return null;
    }
}
