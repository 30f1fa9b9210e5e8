/*
 * Holds one punishment record: the subject it targets (a UUID, or a target string that can be
 * matched as an IP pattern), why, where and by whom it was issued, its start and end times, and
 * silent, IP-based and permanent flags, plus a mutable duration, removal details and an active
 * state. appliesTo combines a UUID or IP match with the permanent flag and isExpiredAt, which in
 * turn relies on isExpired; isInEffect and getLength also branch on isExpired. Every instance
 * method first reads the shared static guard array and flag, and a non-null guard or a true flag
 * sends it to a fixed fallback value, while setters then change nothing. The static phase value
 * routes control in both constructors and in several methods. A string table built once at class
 * load supplies the type names, the IP markers, the pattern rewrite pair and the toString labels.
 * Equality, hashing and toString cover the fourteen constructor fields, and ordering compares
 * start times.
 */
package welsara;

/**
 * Implements the raw Comparable, so compareTo receives a plain Object and casts it to Punishment.
 * When the guard is null and flag is false, passing any other type throws ClassCastException, and
 * passing null throws NullPointerException inside compareStarts.
 */
public final class Punishment implements Comparable {

    /**
     * Compared by reference in equals and tested against ContextType.PRIMARY in getTypeName.
     * hashCode calls its hashCode directly, so on the normal path a null type makes hashCode throw
     * NullPointerException rather than counting as 0.
     */
    private final ContextType type;
    /**
     * May be null. appliesTo detects a null uuid and falls through to IP matching, and hashCode
     * counts a null uuid as 0.
     */
    private final String uuid;
    /**
     * Text used for IP matching: isIpTarget searches it for two marker strings and appliesTo
     * rewrites it into a RegexPattern. A null target makes both methods return false instead of
     * throwing.
     */
    private final String target;
    /**
     * Unlike the String fields, hashCode does not null-check this value, so reason must be
     * non-null for hashCode to succeed on the normal path. equals compares it through
     * Preconditions.areEqual.
     */
    private final CharSequence reason;
    private final String server;
    private final String operator;
    private final String scope;
    private final String note;
    /**
     * Feeds ordering through compareStarts and the span that getLength returns as end minus start.
     */
    private final long start;
    /**
     * Drives isExpired, isExpiredAt and getLength. isExpired compares it only against a fixed
     * cutoff, and isExpiredAt compares it against a caller-supplied time.
     */
    private final long end;
    /**
     * Only stored, compared, hashed and printed here; nothing else in this class changes behaviour
     * on it.
     */
    private final boolean silent;
    /**
     * Set from the constructor's ipban argument. It gates both isIpTarget and the IP branch of
     * appliesTo: when it is false, a record can match only by UUID.
     */
    private final boolean byIp;
    /**
     * appliesTo can return true only for records with this flag set; a matched record without it
     * still yields false.
     */
    private final boolean permanent;

    /**
     * The only constructor value that can change later, through setDuration. Because equals and
     * hashCode both include it, changing it while the record sits in a hash-based collection
     * leaves the record filed under its old hash.
     */
    private long duration;
    /**
     * This field and the three below start as null and false. They are written only through their
     * setters, which skip the write while the guard is set or flag is true. None of them takes
     * part in equals, hashCode or toString.
     */
    private String removedBy;
    private String removalReason;
    private String removalServer;
    private boolean active;

    public final boolean isPermanent() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // This is the guard test every getter uses: a non-null guard array or a true flag returns
        // the fallback, here false. While either is set, a permanent record therefore reads as
        // non-permanent.
        if (mask != null || flag || flag) {
            return false;
        }
        return permanent;
    }

    public final String getOperator() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback is null, so callers must handle a null operator even when one was supplied at
        // construction.
        if (mask != null || flag || flag) {
            return null;
        }
        return operator;
    }

    @Override
    public int hashCode() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // The real hash is computed only while the guard is null and flag is false. The inner
        // repeat of the flag test cannot change the outcome, because flag is a local copy.
        if (mask == null && !flag && !flag) {
            int hashCode = type.hashCode();
            if (!flag && !flag) {
                // Folds type, the seven string and CharSequence fields, start and end with the
                // usual multiply-by-31 scheme. Null strings count as 0, and each long is reduced
                // by Long.hashCode, which xors its high and low 32 bits. int overflow wraps
                // silently, as usual for hashes.
                int result = (((((((((hashCode * 31 + (uuid == null ? 0 : uuid.hashCode())) * 31 + (target == null ? 0 : target.hashCode()))
                        * 31 + reason.hashCode()) * 31 + (server == null ? 0 : server.hashCode())) * 31
                        + (operator == null ? 0 : operator.hashCode())) * 31 + (scope == null ? 0 : scope.hashCode())) * 31
                        + (note == null ? 0 : note.hashCode())) * 31 + Long.hashCode(start)) * 31 + Long.hashCode(end)) * 31;
                // Each boolean adds 1 or 0 before the next multiplication. For example, with a
                // partial result R (already multiplied by 31 after end), silent true, byIp false
                // and permanent true, the hash becomes (((R + 1) * 31 + 0) * 31 + 1) * 31 +
                // Long.hashCode(duration).
                int silentBit = silent ? 1 : 0;
                if (silentBit != 0) {
                    silentBit = 1;
                }
                int withSilent = (result + silentBit) * 31;
                int byIpBit = byIp ? 1 : 0;
                if (byIpBit != 0) {
                    byIpBit = 1;
                }
                int withByIp = (withSilent + byIpBit) * 31;
                int permanentBit = permanent ? 1 : 0;
                if (permanentBit != 0) {
                    permanentBit = 1;
                }
                // duration is folded in last, so calling setDuration changes the hash of an
                // existing record.
                return (withByIp + permanentBit) * 31 + Long.hashCode(duration);
            }
        }
        // Fallback when the guard is set or flag is true: every instance then hashes to this same
        // constant.
        return 952674746;
    }


    /**
     * Stores the value only while the guard is null and flag is false. Otherwise the call returns
     * without any change or error, so callers cannot tell that the write was skipped.
     */
    public final void setRemovalServer(String removalServer) {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask == null && !flag && !flag) {
            this.removalServer = removalServer;
            if (!flag) {
                return;
            }
        }
    }

    /**
     * Same conditional write as the other setters: while the guard is non-null or flag is true,
     * the call returns silently and the reason is not stored.
     */
    public final void setRemovalReason(String removalReason) {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask == null && !flag && !flag) {
            this.removalReason = removalReason;
            if (!flag) {
                return;
            }
        }
    }

    /**
     * Returns null on the guard or flag path even when a target was stored.
     */
    public final String getTarget() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask != null || flag || flag) {
            return null;
        }
        return target;
    }

    public final boolean isExpired() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask == null && !flag) {
            int phase = Punishment.phase;
            if (!flag && !flag) {
                // True when end is at or below a fixed cutoff computed from the shifted and xored
                // literals. The method never reads the clock, so for a given record the answer
                // stays the same over time.
                if (end <= ((2315936831276130109L >> 17 ^ 0x166772acf37L) >>> 8 ^ 0x1177990944L)) {
                    if (!flag) {
                        return true;
                    }
                } else if (!flag) {
                    return false;
                }
            }
        }
        // Reached on the guard or flag path, which reports the record as not expired.
        return false;
    }

    public final boolean isIpTarget() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask == null && !flag) {
            int phase = Punishment.phase;
            if (!flag && !flag) {
                // Phase 0 and any phase outside 1 to 4 skip to the byIp check below. Phases 1 to 4
                // enter loops whose exit tests only the local copy of flag, which is false on this
                // path, so those calls stay in the loop.
                phaseGate: {
                    if (phase != 0) {
                        if (!flag && !flag) {
                            spin: {
                                alpha: {
                                    switch (phase) {
                                        case 0:
                                            if (!flag) {
                                                int filler = 4;
                                                if (!flag) {
                                                    break alpha;
                                                }
                                            }
                                            return false;
                                        case 1:
                                            break spin;
                                        case 2:
                                            break;
                                        case 3:
                                            break alpha;
                                        case 4:
                                            if (!flag) {
                                                int filler = 2;
                                                if (!flag) {
                                                    break;
                                                }
                                            }
                                            return false;
                                        default:
                                            break phaseGate;
                                    }
                                    while (!flag) {
                                        int filler = 4;
                                        if (flag) {
                                            return false;
                                        }
                                    }
                                    return false;
                                }
                                if (flag) {
                                    return false;
                                }
                                int filler = 2;
                                if (flag) {
                                    return false;
                                }
                            }
                            while (!flag) {
                                int filler = 1;
                                if (flag) {
                                    return false;
                                }
                            }
                        }
                        return false;
                    }
                }
                if (!flag) {
                    notMatched: {
                        // A record not marked byIp is never an IP target, whatever text its target
                        // holds.
                        if (byIp) {
                            if (!flag) {
                                try {
                                    // Dereferences target only to detect null. A null target
                                    // throws here, the catch sees the null guard and leaves the
                                    // block, and the method returns false.
                                    this.target.getClass();
                                } catch (NullPointerException e) {
                                    if (mask == null) {
                                        break notMatched;
                                    }
                                }
                                if (!flag) {
                                    // the target counts as an IP target when it contains either marker
                                    if (!TextSearch.contains(this.target, strings[2], false, 2, null)) {
                                        if (flag) {
                                            return false;
                                        }
                                        // The second marker is searched only when the first is
                                        // missing, with the same extra arguments false, 2 and
                                        // null. If neither marker is present, the block is left
                                        // and false is returned; finding either one returns true
                                        // below.
                                        if (!TextSearch.contains(this.target, strings[3], false, 2, null)) {
                                            break notMatched;
                                        }
                                        if (flag) {
                                            return false;
                                        }
                                    }
                                    if (!flag) {
                                        return true;
                                    }
                                    return false;
                                }
                            }
                            return false;
                        }
                    }
                    if (!flag) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public final long getDuration() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Returns a fixed negative constant instead of the stored duration while the guard is set
        // or flag is true.
        if (mask != null || flag || flag) {
            return -5779744729832458192L;
        }
        return duration;
    }


    public final CharSequence getReason() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback is null, so a caller that turns the reason into text must handle null on this
        // path.
        if (mask != null || flag || flag) {
            return null;
        }
        return reason;
    }

    @Override
    public int compareTo(Object other) {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask != null || flag || flag) {
            // Fallback is a fixed positive constant regardless of the argument, so sorting while
            // the guard is set does not order by start time.
            return 865293736;
        }
        // Delegates to compareStarts after casting, so ordering depends only on start and ignores
        // every other field. Two records can therefore compare as equal under ordering while
        // equals reports them different.
        return this.compareStarts((Punishment) other);
    }

    public final ContextType getType() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback is null, which also differs from every ContextType value a caller might switch
        // on.
        if (mask != null || flag || flag) {
            return null;
        }
        return type;
    }

    public final long getStart() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask != null || flag || flag) {
            // Fallback is a fixed positive constant instead of the stored start.
            return 6805188883274222209L;
        }
        return start;
    }

    public final String getUuid() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Returns null on the guard or flag path; a stored uuid may also be null on the normal
        // path.
        if (mask != null || flag || flag) {
            return null;
        }
        return uuid;
    }

    public final String getRemovedBy() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Set only through setRemovedBy, so this stays null until that setter runs with the guard
        // clear and flag false.
        if (mask != null || flag || flag) {
            return null;
        }
        return removedBy;
    }

    public Punishment(ContextType type, String uuid, String target,
                      CharSequence reason, String server, String operator,
                      String scope, String note, long start, long end,
                      boolean silent, boolean ipban, boolean permanent, long duration) {
        // Reads guard and phase before any field is assigned. Only phase decides whether
        // construction reaches the remaining assignments; guard merely changes which state the
        // loop moves to next.
        int[] mask = Punishment.getGuard();
        int phase = Punishment.phase;
        // The first six fields are assigned before the phase block and the rest after it, so the
        // remaining final fields are set only on the path that leaves the block normally.
        this.type = type;
        this.uuid = uuid;
        this.target = target;
        this.reason = reason;
        this.server = server;
        this.operator = operator;
        // a non-zero phase marker sends construction into an endless loop
        phaseGate: {
            if (phase != 0) {
                int state;
                switch (phase) {
                    case 0:
                        {
                            int filler = 14;
                            if (mask != null) {
                                // Unreachable in practice, since this case sits inside the
                                // phase-not-zero test; it only shows that ConfigProvider is
                                // touched from here.
                                ConfigProvider.update(ConfigProvider.current());
                                state = 0;
                                break;
                            }
                            state = 2;
                            break;
                        }
                    case 1:
                        state = 0;
                        break;
                    case 2:
                        state = 1;
                        break;
                    case 3:
                        state = 2;
                        break;
                    case 4:
                        state = 3;
                        break;
                    case 5:
                        state = 4;
                        break;
                    case 6:
                        state = 5;
                        break;
                    case 7:
                        state = 6;
                        break;
                    case 8:
                        state = 7;
                        break;
                    case 9:
                        state = 8;
                        break;
                    case 10:
                        state = 9;
                        break;
                    case 11:
                        state = 10;
                        break;
                    case 12:
                        state = 11;
                        break;
                    case 13:
                        state = 12;
                        break;
                    case 14:
                        state = 13;
                        break;
                    case 15:
                        state = 14;
                        break;
                    default:
                        // Phases above 15 or below 0 land here and leave the block. Together with
                        // phase 0, these are the values for which the object is fully built.
                        break phaseGate;
                }
                // Nothing inside this loop breaks out or returns. Each case only picks the next
                // state depending on whether guard is null, so the walk through states 0 to 14
                // continues indefinitely.
                while (true) {
                    switch (state) {
                        case 0:
                            {
                                int filler = 1;
                                if (mask != null) {
                                    state = 1;
                                    continue;
                                }
                                state = 7;
                                continue;
                            }
                        case 1:
                            {
                                int filler = 4;
                                if (mask != null) {
                                    state = 2;
                                    continue;
                                }
                                state = 5;
                                continue;
                            }
                        case 2:
                            {
                                int filler = 10;
                                if (mask != null) {
                                    state = 3;
                                    continue;
                                }
                                state = 14;
                                continue;
                            }
                        case 3:
                            {
                                int filler = 0;
                                if (mask != null) {
                                    state = 4;
                                    continue;
                                }
                                state = 11;
                                continue;
                            }
                        case 4:
                            {
                                int filler = 3;
                                if (mask != null) {
                                    state = 5;
                                    continue;
                                }
                                state = 0;
                                continue;
                            }
                        case 5:
                            {
                                int filler = 0;
                                if (mask != null) {
                                    state = 6;
                                    continue;
                                }
                                state = 10;
                                continue;
                            }
                        case 6:
                            {
                                int filler = 14;
                                if (mask != null) {
                                    state = 7;
                                    continue;
                                }
                                state = 13;
                                continue;
                            }
                        case 7:
                            {
                                int filler = 10;
                                if (mask != null) {
                                    state = 8;
                                    continue;
                                }
                                state = 5;
                                continue;
                            }
                        case 8:
                            {
                                int filler = 7;
                                if (mask != null) {
                                    state = 9;
                                    continue;
                                }
                                state = 12;
                                continue;
                            }
                        case 9:
                            {
                                int filler = 6;
                                if (mask != null) {
                                    state = 10;
                                    continue;
                                }
                                state = 5;
                                continue;
                            }
                        case 10:
                            {
                                int filler = 6;
                                if (mask != null) {
                                    state = 11;
                                    continue;
                                }
                                state = 9;
                                continue;
                            }
                        case 11:
                            {
                                int filler = 4;
                                if (mask != null) {
                                    state = 12;
                                    continue;
                                }
                                state = 5;
                                continue;
                            }
                        case 12:
                            {
                                int filler = 14;
                                if (mask != null) {
                                    state = 13;
                                    continue;
                                }
                                state = 4;
                                continue;
                            }
                        case 13:
                            {
                                int filler = 12;
                                if (mask != null) {
                                    state = 14;
                                    continue;
                                }
                                state = 11;
                                continue;
                            }
                        default:
                            {
                                int filler = 9;
                                state = 3;
                                continue;
                            }
                    }
                }
            }
        }
        // Reached only when the phase block was skipped or left through its default case. duration
        // is the one field assigned here that stays mutable; the others are final.
        this.scope = scope;
        this.note = note;
        this.start = start;
        this.end = end;
        this.silent = silent;
        // The ipban parameter is stored as byIp, which isIpTarget, isByIp and appliesTo read.
        this.byIp = ipban;
        this.permanent = permanent;
        // Sets the duration as passed, or as replaced by the second constructor when bit 8192 of
        // its defaults is set.
        this.duration = duration;
    }


    public final void setActive(boolean active) {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Writes active only while the guard is null and flag is false. Since active is excluded
        // from equals and hashCode, toggling it never changes how a record compares or hashes.
        if (mask == null && !flag && !flag) {
            this.active = active;
            if (!flag) {
                return;
            }
        }
    }

    public Punishment(ContextType type, String uuid, String target,
                      CharSequence reason, String server, String operator,
                      String scope, String note, long start, long end,
                      boolean silent, boolean ipban, boolean permanent, long duration, int defaults, SyntheticMarker marker) {
        // When bit 8192 of defaults is set, the given duration is replaced with a fixed constant
        // computed from the shifted and masked literals. With the bit clear, the caller's value is
        // kept: defaults 0 keeps it, while defaults 8192 or 8193 replaces it.
        this(type, uuid, target, reason, server, operator, scope, note, start, end, silent, ipban, permanent,
                (defaults & 8192) != 0 ? 8610881103070331034L >> 5 << 3 << 25 >> 9 & 0x110fc12c8ac204L ^ 0xfffef63fdfffffffL
                        : duration);
        // After delegation every field is already set. The phase block here only decides whether
        // the constructor goes on to the config check.
        int[] mask = Punishment.getGuard();
        int phase = Punishment.phase;
        phaseGate: {
            // Phases 1 to 5 enter the loop below, which contains no break or return. Phase 0 and
            // every other value continue to the config check.
            if (phase != 0) {
                int state;
                switch (phase) {
                    case 0:
                        state = 0;
                        break;
                    case 1:
                        state = 1;
                        break;
                    case 2:
                        state = 2;
                        break;
                    case 3:
                        state = 3;
                        break;
                    case 4:
                        state = 4;
                        break;
                    case 5:
                        state = 5;
                        break;
                    default:
                        break phaseGate;
                }
                while (true) {
                    switch (state) {
                        case 0:
                            {
                                int filler = 4;
                                state = 1;
                                continue;
                            }
                        case 1:
                            {
                                int filler = 2;
                                if (mask != null) {
                                    state = 2;
                                    continue;
                                }
                                state = 0;
                                continue;
                            }
                        case 2:
                            {
                                int filler = 4;
                                if (mask != null) {
                                    state = 3;
                                    continue;
                                }
                                state = 4;
                                continue;
                            }
                        case 3:
                            {
                                int filler = 2;
                                state = 4;
                                continue;
                            }
                        case 4:
                            {
                                int filler = 1;
                                if (mask != null) {
                                    state = 5;
                                    continue;
                                }
                                state = 1;
                                continue;
                            }
                        default:
                            {
                                int filler = 5;
                                state = 3;
                                continue;
                            }
                    }
                }
            }
        }
        // When ConfigProvider.isEnabled() is true, a non-null guard is installed for the whole
        // class. From then on, every guarded method on every instance, including ones built
        // earlier, returns its fallback until setGuard(null) is called.
        if (ConfigProvider.isEnabled()) {
            Punishment.setGuard(new int[5]);
        }
    }

    public final boolean isExpiredAt(long t) {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask == null && !flag) {
            int phase = Punishment.phase;
            if (!flag) {
                // Phases 1 to 3 end in the loop below, which exits only if the local flag copy is
                // true. Phase 0 and values outside that range go on to the time comparison.
                phaseGate: {
                    if (phase != 0) {
                        if (!flag && !flag) {
                            spin: {
                                switch (phase) {
                                    case 0:
                                        break spin;
                                    case 1:
                                        if (!flag) {
                                            int filler = 0;
                                            if (!flag) {
                                                break spin;
                                            }
                                        }
                                        return false;
                                    case 2:
                                        break;
                                    case 3:
                                        if (!flag) {
                                            int filler = 0;
                                            if (!flag) {
                                                break;
                                            }
                                        }
                                        return false;
                                    default:
                                        break phaseGate;
                                }
                                if (flag) {
                                    return false;
                                }
                                int filler = 1;
                                if (flag) {
                                    return false;
                                }
                            }
                            while (!flag) {
                                int filler = 3;
                                if (flag) {
                                    return false;
                                }
                            }
                        }
                        return false;
                    }
                }
                if (!flag && !flag) {
                    // If isExpired is already true, this method returns false. A true result
                    // therefore means only that a record not yet past the fixed cutoff has reached
                    // its end at time t.
                    if (!isExpired()) {
                        if (flag) {
                            return false;
                        }
                        // Example: with end 1000 and isExpired false, t of 1000 gives true because
                        // the bound is inclusive, and t of 999 gives false.
                        if (t >= end) {
                            if (!flag) {
                                return true;
                            }
                            return false;
                        }
                    }
                    if (!flag) {
                        return false;
                    }
                }
            }
        }
        // Guard or flag path: every record reports not expired at any time.
        return false;
    }


    public final String getNote() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback is null, so an empty note and the guard state look alike only if callers treat
        // null and empty the same.
        if (mask != null || flag || flag) {
            return null;
        }
        return note;
    }

    public final long getEnd() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask != null || flag || flag) {
            // Fallback is a fixed negative constant instead of the stored end. Code that derives
            // spans from getEnd and getStart while the guard is set gets those constants rather
            // than stored values.
            return -7201712005484241753L;
        }
        return end;
    }


    public final boolean isByIp() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback false, so IP-based records read as UUID-based while the guard is set or flag is
        // true.
        if (mask != null || flag || flag) {
            return false;
        }
        return byIp;
    }

    public final String getTypeName() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask == null && !flag) {
            int phase = Punishment.phase;
            if (!flag && !flag) {
                phaseGate: {
                    // Phases 1 and 2 stay in loops that test only the local flag copy. Phase 0 and
                    // every other value reach the type check below.
                    if (phase != 0) {
                        if (!flag && !flag) {
                            switch (phase) {
                                case 0:
                                    break;
                                case 1:
                                    while (!flag) {
                                        int filler = 2;
                                        if (flag) {
                                            return null;
                                        }
                                    }
                                    return null;
                                case 2:
                                    if (!flag) {
                                        int filler = 1;
                                        if (!flag) {
                                            break;
                                        }
                                    }
                                    return null;
                                default:
                                    break phaseGate;
                            }
                            while (!flag) {
                                int filler = 1;
                                if (flag) {
                                    return null;
                                }
                            }
                        }
                        return null;
                    }
                }
                if (!flag) {
                    // Any type other than ContextType.PRIMARY, including null, maps to the second
                    // table entry. The comparison is by reference.
                    if (type == ContextType.PRIMARY) {
                        if (!flag) {
                            return strings[0];
                        }
                    } else if (!flag) {
                        return strings[1];
                    }
                }
            }
        }
        return null;
    }


    public final boolean isActive() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback false, so every record reads as inactive while the guard is set or flag is
        // true.
        if (mask != null || flag || flag) {
            return false;
        }
        return active;
    }

    public int compareStarts(Punishment other) {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback is a fixed positive constant for any argument, so the result is not
        // antisymmetric while the guard is set.
        if (mask != null || flag || flag) {
            return 999384673;
        }
        // The other record's start is passed first, the reverse of the usual this-then-other
        // order, and swapping the arguments would reverse the sort. A null argument throws
        // NullPointerException when other.start is read.
        return Preconditions.compare(other.start, this.start);
    }

    public final void setDuration(long duration) {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // The write changes both hashCode and the equals result, because duration takes part in
        // each.
        if (mask == null && !flag && !flag) {
            this.duration = duration;
            if (!flag) {
                return;
            }
        }
    }


    public final String getServer() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback is null in place of the stored server.
        if (mask != null || flag || flag) {
            return null;
        }
        return server;
    }

    public final String getScope() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback is null in place of the stored scope.
        if (mask != null || flag || flag) {
            return null;
        }
        return scope;
    }

    public final boolean appliesTo(String playerUuid, String ip, long time) {
        // Returns true only for a record that matches the subject and is in force at time. The
        // subject can match by UUID, or by IP when the record is marked byIp.
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask == null && !flag) {
            int phase = Punishment.phase;
            if (!flag && !flag) {
                // Control leaves the matched block only after a UUID hit or a successful IP
                // pattern match. Every miss returns false inside it, so reaching the permanent
                // check below means the subject matched.
                matched: {
                    notUuid: {
                        try {
                            // A null uuid is detected through the thrown NullPointerException.
                            // With the guard null, the catch leaves notUuid and goes straight to
                            // IP matching without comparing UUIDs.
                            this.uuid.getClass();
                        } catch (NullPointerException e) {
                            if (mask == null) {
                                break notUuid;
                            }
                        }
                        if (flag) {
                            return true;
                        }
                        // A UUID match skips every IP check, including the phase routing and the
                        // pattern build, and jumps to the permanent check.
                        if (Preconditions.areEqual(this.uuid, playerUuid)) {
                            break matched;
                        }
                        if (flag) {
                            return true;
                        }
                    }
                    if (flag) {
                        return true;
                    }
                    // After a UUID miss, only records marked byIp can still match, and only when
                    // the caller supplied a non-null IP.
                    if (!byIp) {
                        return false;
                    }
                    if (flag) {
                        return true;
                    }
                    if (ip == null) {
                        return false;
                    }
                    if (flag) {
                        return true;
                    }
                    // Phase is consulted only on this IP path. Phases 1 to 9 enter a state loop
                    // with no exit; phase 0 and other values continue to the pattern match.
                    phaseGate: {
                        if (phase != 0) {
                            if (!flag && !flag) {
                                int state;
                                switch (phase) {
                                    case 0:
                                        state = 0;
                                        break;
                                    case 1:
                                        state = 1;
                                        break;
                                    case 2:
                                        state = 2;
                                        break;
                                    case 3:
                                        state = 3;
                                        break;
                                    case 4:
                                        state = 4;
                                        break;
                                    case 5:
                                        state = 5;
                                        break;
                                    case 6:
                                        state = 6;
                                        break;
                                    case 7:
                                        state = 7;
                                        break;
                                    case 8:
                                        state = 8;
                                        break;
                                    case 9:
                                        state = 9;
                                        break;
                                    default:
                                        break phaseGate;
                                }
                                while (true) {
                                    switch (state) {
                                        case 0:
                                            {
                                                int filler = 7;
                                                if (mask != null) {
                                                    state = 1;
                                                    continue;
                                                }
                                                state = 2;
                                                continue;
                                            }
                                        case 1:
                                            {
                                                int filler = 9;
                                                if (mask != null) {
                                                    state = 2;
                                                    continue;
                                                }
                                                state = 5;
                                                continue;
                                            }
                                        case 2:
                                            {
                                                int filler = 8;
                                                if (mask != null) {
                                                    state = 3;
                                                    continue;
                                                }
                                                state = 8;
                                                continue;
                                            }
                                        case 3:
                                            {
                                                int filler = 4;
                                                if (mask != null) {
                                                    state = 4;
                                                    continue;
                                                }
                                                state = 0;
                                                continue;
                                            }
                                        case 4:
                                            {
                                                int filler = 3;
                                                if (mask != null) {
                                                    state = 5;
                                                    continue;
                                                }
                                                state = 8;
                                                continue;
                                            }
                                        case 5:
                                            {
                                                int filler = 9;
                                                if (mask != null) {
                                                    state = 6;
                                                    continue;
                                                }
                                                state = 2;
                                                continue;
                                            }
                                        case 6:
                                            {
                                                int filler = 7;
                                                if (mask != null) {
                                                    state = 7;
                                                    continue;
                                                }
                                                state = 5;
                                                continue;
                                            }
                                        case 7:
                                            {
                                                int filler = 7;
                                                if (mask != null) {
                                                    state = 8;
                                                    continue;
                                                }
                                                state = 0;
                                                continue;
                                            }
                                        case 8:
                                            {
                                                int filler = 7;
                                                if (mask != null) {
                                                    state = 9;
                                                    continue;
                                                }
                                                state = 3;
                                                continue;
                                            }
                                        default:
                                            {
                                                int filler = 7;
                                                state = 8;
                                                continue;
                                            }
                                    }
                                }
                            }
                            return true;
                        }
                    }
                    if (flag) {
                        return true;
                    }
                    // A byIp record with a null target matches no IP, so the method returns false
                    // before any pattern is built.
                    if (this.target == null) {
                        return false;
                    }
                    if (flag) {
                        return true;
                    }
                    if (flag) {
                        return true;
                    }
                    // the stored target is turned into a pattern and matched against the IP
                    RegexPattern pattern = new RegexPattern(TextUtils.INSTANCE.replace(this.target, strings[4], strings[5]));
                    if (flag) {
                        return true;
                    }
                    int filler = 0;
                    if (flag) {
                        return true;
                    }
                    // A new RegexPattern is built from the rewritten target on every call. If the
                    // given IP does not match it, the method returns false even for a permanent
                    // record.
                    if (!pattern.matches(ip)) {
                        return false;
                    }
                    if (flag) {
                        return true;
                    }
                }
                if (flag) {
                    return true;
                }
                // Only permanent records can report true. A matched non-permanent record falls
                // through to the final false.
                if (permanent) {
                    if (flag || flag) {
                        return true;
                    }
                    // Example: with isExpired false and end 2000, time 1500 gives isExpiredAt
                    // false and the call returns true. Time 2500 makes isExpiredAt true, so the
                    // result is false.
                    if (!isExpiredAt(time)) {
                        if (!flag) {
                            return true;
                        }
                        return true;
                    }
                }
                return false;
            }
        }
        // The guard or flag path returns true, the opposite of the false that a miss gives on the
        // normal path.
        return true;
    }


    @Override
    public boolean equals(Object other) {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask == null && !flag) {
            int phase = Punishment.phase;
            if (!flag && !flag) {
                // Identity is checked before the type test, so a record always equals itself on
                // the normal path without any field being compared.
                if (this == other) {
                    if (!flag) {
                        return true;
                    }
                } else if (!flag) {
                    // A null argument fails the instanceof test, so it returns false without a
                    // NullPointerException.
                    if (!(other instanceof Punishment)) {
                        if (!flag) {
                            return false;
                        }
                    } else if (!flag) {
                        // Phases 1 to 25 enter the labelled blocks below. Every route through them
                        // ends either in the loop after the spin block or in a return of false, so
                        // only phase 0 or a phase outside that range reaches the field comparison.
                        phaseGate: {
                            if (phase != 0) {
                                if (!flag && !flag) {
                                    spin: {
                                        alpha: {
                                            bravo: {
                                                charlie: {
                                                    delta: {
                                                        echo: {
                                                            foxtrot: {
                                                                golf: {
                                                                    hotel: {
                                                                        india: {
                                                                            juliet: {
                                                                                kilo: {
                                                                                    lima: {
                                                                                        mike: {
                                                                                            november: {
                                                                                                switch (phase) {
                                                                                                    case 0:
                                                                                                        break charlie;
                                                                                                    case 1:
                                                                                                        if (!flag) {
                                                                                                            int filler = 20;
                                                                                                            if (!flag) {
                                                                                                                break foxtrot;
                                                                                                            }
                                                                                                        }
                                                                                                        return false;
                                                                                                    case 2:
                                                                                                        break delta;
                                                                                                    case 3:
                                                                                                        break golf;
                                                                                                    case 4:
                                                                                                        if (!flag) {
                                                                                                            int filler = 3;
                                                                                                            if (!flag) {
                                                                                                                break india;
                                                                                                            }
                                                                                                        }
                                                                                                        return false;
                                                                                                    case 5:
                                                                                                        break india;
                                                                                                    case 6:
                                                                                                        break alpha;
                                                                                                    case 7:
                                                                                                        break kilo;
                                                                                                    case 8:
                                                                                                        break bravo;
                                                                                                    case 9:
                                                                                                        break lima;
                                                                                                    case 10:
                                                                                                        break mike;
                                                                                                    case 11:
                                                                                                        if (!flag) {
                                                                                                            int filler = 4;
                                                                                                            if (!flag) {
                                                                                                                break november;
                                                                                                            }
                                                                                                        }
                                                                                                        return false;
                                                                                                    case 12:
                                                                                                        break echo;
                                                                                                    case 13:
                                                                                                        break juliet;
                                                                                                    case 14:
                                                                                                        if (!flag) {
                                                                                                            int filler = 21;
                                                                                                            if (!flag) {
                                                                                                                break delta;
                                                                                                            }
                                                                                                        }
                                                                                                        return false;
                                                                                                    case 15:
                                                                                                        break november;
                                                                                                    case 16:
                                                                                                        if (!flag) {
                                                                                                            int filler = 0;
                                                                                                            if (!flag) {
                                                                                                                break november;
                                                                                                            }
                                                                                                        }
                                                                                                        return false;
                                                                                                    case 17:
                                                                                                        if (!flag) {
                                                                                                            int filler = 12;
                                                                                                            if (!flag) {
                                                                                                                break;
                                                                                                            }
                                                                                                        }
                                                                                                        return false;
                                                                                                    case 18:
                                                                                                        if (!flag) {
                                                                                                            int filler = 7;
                                                                                                            if (!flag) {
                                                                                                                break;
                                                                                                            }
                                                                                                        }
                                                                                                        return false;
                                                                                                    case 19:
                                                                                                        if (!flag) {
                                                                                                            int filler = 15;
                                                                                                            if (!flag) {
                                                                                                                break kilo;
                                                                                                            }
                                                                                                        }
                                                                                                        return false;
                                                                                                    case 20:
                                                                                                        if (!flag) {
                                                                                                            int filler = 21;
                                                                                                            if (!flag) {
                                                                                                                break golf;
                                                                                                            }
                                                                                                        }
                                                                                                        return false;
                                                                                                    case 21:
                                                                                                        break hotel;
                                                                                                    case 22:
                                                                                                        break;
                                                                                                    case 23:
                                                                                                        break foxtrot;
                                                                                                    case 24:
                                                                                                        break spin;
                                                                                                    case 25:
                                                                                                        if (!flag) {
                                                                                                            int filler = 8;
                                                                                                            if (!flag) {
                                                                                                                break mike;
                                                                                                            }
                                                                                                        }
                                                                                                        return false;
                                                                                                    default:
                                                                                                        break phaseGate;
                                                                                                }
                                                                                                if (!flag) {
                                                                                                    int filler = 2;
                                                                                                    if (!flag) {
                                                                                                        break lima;
                                                                                                    }
                                                                                                }
                                                                                                return false;
                                                                                            }
                                                                                            if (!flag) {
                                                                                                int filler = 14;
                                                                                                if (!flag) {
                                                                                                    break juliet;
                                                                                                }
                                                                                            }
                                                                                            return false;
                                                                                        }
                                                                                        if (!flag) {
                                                                                            int filler = 22;
                                                                                            if (!flag) {
                                                                                                break charlie;
                                                                                            }
                                                                                        }
                                                                                        return false;
                                                                                    }
                                                                                    if (!flag) {
                                                                                        int filler = 0;
                                                                                        if (!flag) {
                                                                                            break hotel;
                                                                                        }
                                                                                    }
                                                                                    return false;
                                                                                }
                                                                                if (flag) {
                                                                                    return false;
                                                                                }
                                                                                int filler = 1;
                                                                                if (flag) {
                                                                                    return false;
                                                                                }
                                                                            }
                                                                            if (!flag) {
                                                                                int filler = 24;
                                                                                if (!flag) {
                                                                                    break delta;
                                                                                }
                                                                            }
                                                                            return false;
                                                                        }
                                                                        if (flag) {
                                                                            return false;
                                                                        }
                                                                        int filler = 10;
                                                                        if (flag) {
                                                                            return false;
                                                                        }
                                                                    }
                                                                    if (!flag) {
                                                                        int filler = 22;
                                                                        if (!flag) {
                                                                            break echo;
                                                                        }
                                                                    }
                                                                    return false;
                                                                }
                                                                if (!flag) {
                                                                    int filler = 22;
                                                                    if (!flag) {
                                                                        break echo;
                                                                    }
                                                                }
                                                                return false;
                                                            }
                                                            if (flag) {
                                                                return false;
                                                            }
                                                            int filler = 23;
                                                            if (flag) {
                                                                return false;
                                                            }
                                                        }
                                                        if (flag) {
                                                            return false;
                                                        }
                                                        int filler = 25;
                                                        if (flag) {
                                                            return false;
                                                        }
                                                    }
                                                    if (!flag) {
                                                        int filler = 16;
                                                        if (!flag) {
                                                            break spin;
                                                        }
                                                    }
                                                    return false;
                                                }
                                                if (flag) {
                                                    return false;
                                                }
                                                int filler = 24;
                                                if (flag) {
                                                    return false;
                                                }
                                            }
                                            if (flag) {
                                                return false;
                                            }
                                            int filler = 24;
                                            if (flag) {
                                                return false;
                                            }
                                        }
                                        if (flag) {
                                            return false;
                                        }
                                        int filler = 3;
                                        if (flag) {
                                            return false;
                                        }
                                    }
                                    // The exit depends only on the local copy of flag, which is
                                    // false on this path.
                                    while (!flag) {
                                        int filler = 13;
                                        if (flag) {
                                            return false;
                                        }
                                    }
                                }
                                return false;
                            }
                        }
                        if (!flag) {
                            Punishment that = (Punishment) other;
                            if (!flag) {
                                // type is compared by reference, while the reference fields below
                                // are compared through Preconditions.areEqual.
                                if (type != that.type) {
                                    if (!flag) {
                                        return false;
                                    }
                                } else if (!flag) {
                                    // uuid, target, reason, server, operator, scope and note are
                                    // each compared through Preconditions.areEqual, in the same
                                    // order hashCode folds them.
                                    if (!Preconditions.areEqual(uuid, that.uuid)) {
                                        if (!flag) {
                                            return false;
                                        }
                                    } else if (!flag) {
                                        if (!Preconditions.areEqual(target, that.target)) {
                                            if (!flag) {
                                                return false;
                                            }
                                        } else if (!flag) {
                                            if (!Preconditions.areEqual(reason, that.reason)) {
                                                if (!flag) {
                                                    return false;
                                                }
                                            } else if (!flag) {
                                                if (!Preconditions.areEqual(server, that.server)) {
                                                    if (!flag) {
                                                        return false;
                                                    }
                                                } else if (!flag) {
                                                    if (!Preconditions.areEqual(operator, that.operator)) {
                                                        if (!flag) {
                                                            return false;
                                                        }
                                                    } else if (!flag) {
                                                        if (!Preconditions.areEqual(scope, that.scope)) {
                                                            if (!flag) {
                                                                return false;
                                                            }
                                                        } else if (!flag) {
                                                            if (!Preconditions.areEqual(note, that.note)) {
                                                                if (!flag) {
                                                                    return false;
                                                                }
                                                            } else if (!flag) {
                                                                // Primitive fields are compared with ==. The removal
                                                                // fields and active are left out here as in
                                                                // hashCode, so records that differ only in those are
                                                                // equal.
                                                                if (start != that.start) {
                                                                    if (!flag) {
                                                                        return false;
                                                                    }
                                                                } else if (!flag) {
                                                                    if (end != that.end) {
                                                                        if (!flag) {
                                                                            return false;
                                                                        }
                                                                    } else if (!flag) {
                                                                        if (silent != that.silent) {
                                                                            if (!flag) {
                                                                                return false;
                                                                            }
                                                                        } else if (!flag) {
                                                                            if (byIp != that.byIp) {
                                                                                if (!flag) {
                                                                                    return false;
                                                                                }
                                                                            } else if (!flag) {
                                                                                if (permanent != that.permanent) {
                                                                                    if (!flag) {
                                                                                        return false;
                                                                                    }
                                                                                } else if (!flag) {
                                                                                    // duration is the last check and the only mutable
                                                                                    // field compared, so setDuration can change whether
                                                                                    // two records are equal.
                                                                                    if (duration != that.duration) {
                                                                                        if (!flag) {
                                                                                            return false;
                                                                                        }
                                                                                    } else if (!flag) {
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
        // The guard or flag path returns false for every argument.
        return false;
    }

    @Override
    public String toString() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback is null, so string concatenation of a record prints null while the guard is set
        // or flag is true.
        if (mask != null || flag || flag) {
            return null;
        }
        // Interleaves the labels strings[6] to strings[19] with the fourteen constructor fields in
        // declaration order and closes with a parenthesis. Null fields print as null through
        // string concatenation, and the removal fields and active are not shown.
        return strings[6] + type + strings[7] + uuid +
                strings[8] + target + strings[9] + reason + strings[10] + server + strings[11]
                + operator + strings[12] + scope + strings[13] + note + strings[14] + start + strings[15] + end
                + strings[16] + silent + strings[17] + byIp + strings[18] + permanent + strings[19]
                + duration + ')';
    }

    public final boolean isSilent() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask != null || flag || flag) {
            // Fallback false, so every record reads as not silent while the guard is set or flag
            // is true.
            return false;
        }
        return silent;
    }


    public final boolean isInEffect() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask == null && !flag) {
            int phase = Punishment.phase;
            if (!flag) {
                phaseGate: {
                    // Phase 1 starts the loop below at state 0 and phase 2 at state 1. Phase 0 and
                    // other values go straight to the isExpired check.
                    if (phase != 0) {
                        if (!flag && !flag) {
                            int state;
                            switch (phase) {
                                case 0:
                                    if (!flag) {
                                        int filler = 2;
                                        if (!flag) {
                                            state = 1;
                                            break;
                                        }
                                    }
                                    return true;
                                case 1:
                                    state = 0;
                                    break;
                                case 2:
                                    state = 1;
                                    break;
                                default:
                                    break phaseGate;
                            }
                            // While flag is false, state alternates between 0 and 1 and the loop
                            // never breaks.
                            while (true) {
                                if (state != 0) {
                                    if (!flag) {
                                        int filler = 2;
                                        if (!flag) {
                                            state = 0;
                                            continue;
                                        }
                                    }
                                    return true;
                                }
                                if (flag) {
                                    return true;
                                }
                                int filler = 0;
                                if (flag) {
                                    break;
                                }
                                state = 1;
                            }
                            return true;
                        }
                        return true;
                    }
                }
                if (!flag && !flag) {
                    // On the normal path the result is simply the negation of isExpired, so like
                    // isExpired it does not depend on the current time.
                    if (!isExpired()) {
                        if (!flag) {
                            return true;
                        }
                    } else if (!flag) {
                        return false;
                    }
                }
            }
        }
        // The guard or flag path reports every record as in effect.
        return true;
    }

    public final long getLength() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        if (mask == null && !flag) {
            int phase = Punishment.phase;
            if (!flag && !flag) {
                // For an expired record the span is replaced by a fixed constant computed from the
                // or-ed and xored literals, instead of end minus start.
                if (isExpired()) {
                    if (!flag) {
                        return ((0x17cdb6df2f398d36L | 0x10855ddd527bc202L) ^ 0x10dbcbb58fa8a11L | 0x6b8e87b65c48876L)
                                ^ 0x14abd1e60fe73742L ^ 0xfdacc56697dd05caL;
                    }
                } else if (!flag) {
                    // Example: start 1000 and end 4600 give 3600. The result is negative if end
                    // precedes start, and long subtraction wraps if the span exceeds the long
                    // range.
                    return end - start;
                }
            }
        }
        // The guard or flag path returns a fixed positive constant in place of the span.
        return 8830713218295156925L;
    }


    public final void setRemovedBy(String removedBy) {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Writes removedBy only while the guard is null and flag is false; otherwise the value is
        // dropped without notice.
        if (mask == null && !flag && !flag) {
            this.removedBy = removedBy;
            if (!flag) {
                return;
            }
        }
    }


    private static final void initStrings() {
        boolean flag = Punishment.flag;
        // Leaves strings unset when flag is true. As long as flag stays true, the methods that
        // read the table also take their fallback paths and never index it.
        if (flag) return;
        // Builds the 20-entry table in one step. Indexes 0 and 1 are the type names, 2 and 3 the
        // strings isIpTarget searches for, 4 and 5 the pair used to rewrite target into a pattern,
        // and 6 to 19 the toString labels. Reordering entries changes every one of those readers.
        Punishment.strings = new String[]{
                StringDecoder.decode("", 987578889),
                StringDecoder.decode("", 1985884355),
                StringDecoder.decode("", -458738001),
                StringDecoder.decode("", 1778572837),
                StringDecoder.decode("", -969718513),
                StringDecoder.decode("", -406150550),
                StringDecoder.decode("", -1836709506),
                StringDecoder.decode("", 2131913330),
                StringDecoder.decode("", -1109234399),
                StringDecoder.decode("", -1569329113),
                StringDecoder.decode("", -707486971),
                StringDecoder.decode("", 1459150661),
                StringDecoder.decode("", 658221198),
                StringDecoder.decode("", -865214441),
                StringDecoder.decode("", -1413568531),
                StringDecoder.decode("", 944798524),
                StringDecoder.decode("", -279564362),
                StringDecoder.decode("", 2028583599),
                StringDecoder.decode("", 231489680),
                StringDecoder.decode("", -534420705)
        };
    }

    public final String getRemovalReason() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback is null, the same value as a record whose removal reason was never set.
        if ((mask != null || flag || flag)) {
            return null;
        }
        return this.removalReason;
    }

    public final String getRemovalServer() {
        int[] mask = Punishment.getGuard();
        boolean flag = Punishment.flag;
        // Fallback is null, the same value as a record whose removal server was never set.
        if ((mask != null || flag || flag)) {
            return null;
        }
        return this.removalServer;
    }


    /**
     * Shared by all instances and copied into a local at the start of each guarded method, so a
     * change affects the next call, not one already running. A true value selects every fallback
     * path.
     */
    protected static boolean flag;
    /**
     * Used to route control in both constructors and in isIpTarget, isExpiredAt, getTypeName,
     * appliesTo, equals and isInEffect. The default 0 sends each of them to its normal logic.
     */
    protected static int phase;
    /**
     * Only its nullness is ever tested; the array contents are never read, so new int[3] and new
     * int[5] act the same.
     */
    private static int[] guard;

    private static String[] strings;

    /**
     * Any non-null array switches every instance to its fallbacks at once, and passing null
     * restores the normal paths.
     */
    public static void setGuard(int[] guard) {
        Punishment.guard = guard;
    }

    public static int[] getGuard() {
        // Each guarded method calls this once per call and keeps the result in a local, so a
        // concurrent setGuard does not affect a call already running.
        return guard;
    }

    static {
        if (Punishment.getGuard() != null) {
            Punishment.setGuard(new int[3]);
        }
        // Runs once at class initialization, so the table exists before any instance can be
        // constructed or queried.
        Punishment.initStrings();
    }

}
