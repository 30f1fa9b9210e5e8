/*
 * Imports punishment records into a Counter store for concrete tasks that implement execute,
 * through the helpers importRecord, importRecord$default and addEntry. importRecord turns a source
 * player name into an identifier with getUuid, which checks a per-task HashMap cache and otherwise
 * either asks Codec for the player (online mode, decided by isOnlineMode) or derives a name-based
 * UUID (offline mode). Inserts and updates are tallied in AtomicLong counters, which sendMessage
 * formats into a message for a command sender. Most methods first read the static decodedStrings
 * array and controlFlag; when the array is non-null or the flag is true (the fallback state), they
 * return a fixed value instead of working. The static strings table must be filled by initStrings,
 * which the class initializer calls, before any message text is read.
 */
package welsara;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/**
 * Base task class for importing punishment records.
 */
@SyncTask
abstract class AbstractSyncTask extends CloudMessenger {
    /**
     * Task name given to the constructor; getName returns it and matchesName compares a key
     * against it through Util.equalsText.
     */
    private final String name;
    /**
     * Taken from plugin.getLogger() at construction and exposed by getLog; the warnings in
     * addEntry and importRecord go through getPlugin().getLogger() instead of this field.
     */
    private final Logger logger;
    /**
     * Supplier whose value getCache casts to HashMap; getUuid reads and writes that map to keep
     * name-to-UUID results, so a supplier that yields any other type makes getCache throw
     * ClassCastException.
     */
    private final LazySupplier cache;
    /**
     * Supplier whose value getInsertCounter casts to AtomicLong and sendMessage reports as the
     * first count; importRecord and addEntry increment the counters handed to them as arguments
     * rather than reading this field themselves.
     */
    private final LazySupplier insertCounter;
    /**
     * Built from CounterHolder.INSTANCE but read by getUpdateCounter as an AtomicLong, so that
     * supplier must produce an AtomicLong; importRecord increments it for each record added with a
     * non-null reason, and sendMessage reports it as the second count.
     */
    private final LazySupplier updateCounter;
    // Decrypted strings, filled by initStrings().
    private static String[] strings;
    /**
     * Selects a branch in the scramble blocks of the methods and of the static initializer; each
     * of those blocks starts with a test for a non-zero value, so at zero, the default of an int
     * field, every one of them is skipped and the normal path runs.
     */
    protected static int controlMode;
    /**
     * Copied into a local named flag at the start of most methods; when true they skip their work
     * and return a fixed value (null, true or false, depending on the method). It defaults to
     * false and no code in this class assigns it.
     */
    protected static boolean controlFlag;
    /**
     * Static switch read through getDecodedStrings and written through setStrings; while it is
     * non-null the methods take their fallback returns, for example isActive gives false,
     * matchesName gives true and getUuid gives null. It has no initializer, so it starts null.
     */
    private static String[] decodedStrings;

    static {
        // decodedStrings still holds its default null here unless it was assigned earlier; in that
        // case it is replaced with a fresh two-element array, which is still non-null, so the
        // methods keep taking their fallback paths.
        if (getDecodedStrings() != null) {
            setStrings(new String[2]);
        }
        // The local copy of controlFlag decides the whole initializer; with it false, its default,
        // initStrings runs and fills strings before any instance method can read an index from it.
        boolean flag = AbstractSyncTask.controlFlag;
        init: {
            if (!flag) {
                int mode = AbstractSyncTask.controlMode;
                if (!flag) {
                    // Must run before sendMessage, lookupName, getUuid, isOnlineMode, addEntry,
                    // importRecord or importRecord$default reads strings, because they index the
                    // array directly and would throw NullPointerException while it is null.
                    initStrings();
                    if (!flag) {
                        dispatch: {
                            // With controlMode zero this dispatch is skipped entirely and class
                            // initialization ends right after initStrings.
                            if (mode != 0 && (!flag && !flag)) {
                                switch (mode) {
                                    case 0:
                                        if (!flag) {
                                            int marker = 0;
                                            if (!flag) {
                                                break;
                                            }
                                        }
                                        break init;
                                    case 1:
                                        break;
                                    case 2:
                                        while (!flag) {
                                            int marker = 2;
                                            if (flag) {
                                                break;
                                            }
                                        }
                                        break init;
                                    default:
                                        break dispatch;
                                }
                                while (!flag) {
                                    int marker = 2;
                                    if (flag) {
                                        break;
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
     * Checks whether player UUIDs are online-mode UUIDs, depending on the platform.
     *
     * @return true if player UUIDs are online-mode UUIDs, otherwise false.
     */
    public final boolean isOnlineMode() {
        // Picks the answer by platform type: 0 combines BukkitCompat's setting with a static
        // Boolean field read by reflection, 1 defers to Counter3.INSTANCE, and any other value
        // calls ErrorReporter.unreachable and then throws AccessDeniedException. In the fallback
        // state the method returns true without asking the platform.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded == null && !flag) {
            int mode = AbstractSyncTask.controlMode;
            if (!flag && !flag) {
                // The platform type is read on each call rather than kept, and getUuid calls this
                // method on every cache miss, so the platform check repeats for each new name.
                byte platform = getPlugin().getPlatformType();
                if (!flag && !flag) {
                    boolean result;
                    if (platform == 0) {
                        if (flag || flag) {
                            return true;
                        }
                        // Starting value on platform 0; it survives unchanged whenever the
                        // reflective lookup below fails in any way, because the catch block leaves
                        // it alone.
                        boolean online = BukkitCompat.INSTANCE.isOnlineMode();
                        if (flag) {
                            return true;
                        }
                        try {
                            if (flag || flag) {
                                return true;
                            }
                            // The class and field names come from strings[6] and strings[7]; a
                            // ClassNotFoundException, NoSuchFieldException or
                            // IllegalAccessException raised here lands in the catch block below,
                            // which reports it and keeps the BukkitCompat value.
                            Class clazz = Class.forName(AbstractSyncTask.strings[6]);
                            if (flag || flag) {
                                return true;
                            }
                            // get(null) reads the field as a static field; any exception it raises
                            // is handled by the same catch block as the lookups above.
                            Object value = clazz.getField(AbstractSyncTask.strings[7]).get(null);
                            if (flag) {
                                return true;
                            }
                            try {
                                // A null field value triggers this NullPointerException, which is
                                // rethrown with strings[8] as its message; since that throw is
                                // still inside the outer try, the catch block reports it too, so a
                                // null field never leaves this method.
                                value.getClass();
                            } catch (NullPointerException e) {
                                if (!flag) {
                                    throw new NullPointerException(AbstractSyncTask.strings[8]);
                                }
                                return true;
                            }
                            if (flag) {
                                return true;
                            }
                            // Unboxing the field value; a value that is not a Boolean throws
                            // ClassCastException, which the catch block handles like the other
                            // reflective failures.
                            boolean booleanValue = (Boolean) value;
                            if (flag || flag) {
                                return true;
                            }
                            boolean combined;
                            combine: {
                                // Logical OR of the two sources: online stays true when
                                // BukkitCompat already said true, otherwise it takes the reflected
                                // value. Example: BukkitCompat false and field true gives true;
                                // both false gives false; BukkitCompat true gives true whatever
                                // the field holds.
                                if (!online) {
                                    if (flag) {
                                        return true;
                                    }
                                    if (!booleanValue) {
                                        combined = false;
                                        break combine;
                                    }
                                    if (flag) {
                                        return true;
                                    }
                                }
                                if (flag) {
                                    return true;
                                }
                                combined = true;
                            }
                            online = combined;
                        } catch (Exception e) {
                            if (flag || flag) {
                                return true;
                            }
                            // Failures go to the Config2 service with code 0 instead of
                            // propagating, and online keeps the BukkitCompat value, so a missing
                            // class or field reduces the answer to that setting alone.
                            getPlugin().getService(Config2.class).handleException(e, 0);
                            if (flag) {
                                return true;
                            }
                        }
                        if (flag) {
                            return true;
                        }
                        scramble: {
                            // With controlMode zero this block is skipped and the computed online
                            // value is returned.
                            if (mode != 0) {
                                if (!flag && !flag) {
                                    int step;
                                    switch (mode) {
                                        case 0:
                                            step = 0;
                                            break;
                                        case 1:
                                            step = 1;
                                            break;
                                        case 2:
                                            step = 2;
                                            break;
                                        case 3:
                                            step = 3;
                                            break;
                                        case 4:
                                            step = 4;
                                            break;
                                        case 5:
                                            step = 5;
                                            break;
                                        case 6:
                                            step = 6;
                                            break;
                                        case 7:
                                            step = 7;
                                            break;
                                        case 8:
                                            step = 8;
                                            break;
                                        case 9:
                                            step = 9;
                                            break;
                                        case 10:
                                            step = 10;
                                            break;
                                        case 11:
                                            step = 11;
                                            break;
                                        case 12:
                                            step = 12;
                                            break;
                                        case 13:
                                            step = 13;
                                            break;
                                        case 14:
                                            step = 14;
                                            break;
                                        case 15:
                                            step = 15;
                                            break;
                                        default:
                                            break scramble;
                                    }
                                    while (true) {
                                        switch (step) {
                                            case 0:
                                                {
                                                    int marker = 13;
                                                    if (decoded != null) {
                                                        step = 1;
                                                        continue;
                                                    }
                                                    step = 4;
                                                    continue;
                                                }
                                            case 1:
                                                {
                                                    int marker = 3;
                                                    if (decoded != null) {
                                                        step = 2;
                                                        continue;
                                                    }
                                                    step = 14;
                                                    continue;
                                                }
                                            case 2:
                                                {
                                                    int marker = 10;
                                                    if (decoded != null) {
                                                        step = 3;
                                                        continue;
                                                    }
                                                    step = 10;
                                                    continue;
                                                }
                                            case 3:
                                                {
                                                    int marker = 3;
                                                    if (decoded != null) {
                                                        step = 4;
                                                        continue;
                                                    }
                                                    step = 12;
                                                    continue;
                                                }
                                            case 4:
                                                {
                                                    int marker = 9;
                                                    if (decoded != null) {
                                                        step = 5;
                                                        continue;
                                                    }
                                                    step = 4;
                                                    continue;
                                                }
                                            case 5:
                                                {
                                                    int marker = 5;
                                                    if (decoded != null) {
                                                        step = 6;
                                                        continue;
                                                    }
                                                    step = 8;
                                                    continue;
                                                }
                                            case 6:
                                                {
                                                    int marker = 11;
                                                    if (decoded != null) {
                                                        step = 7;
                                                        continue;
                                                    }
                                                    step = 13;
                                                    continue;
                                                }
                                            case 7:
                                                {
                                                    int marker = 4;
                                                    if (decoded != null) {
                                                        step = 8;
                                                        continue;
                                                    }
                                                    step = 10;
                                                    continue;
                                                }
                                            case 8:
                                                {
                                                    int marker = 2;
                                                    if (decoded != null) {
                                                        step = 9;
                                                        continue;
                                                    }
                                                    step = 5;
                                                    continue;
                                                }
                                            case 9:
                                                {
                                                    int marker = 0;
                                                    if (decoded != null) {
                                                        step = 10;
                                                        continue;
                                                    }
                                                    step = 3;
                                                    continue;
                                                }
                                            case 10:
                                                {
                                                    int marker = 5;
                                                    if (decoded != null) {
                                                        step = 11;
                                                        continue;
                                                    }
                                                    step = 10;
                                                    continue;
                                                }
                                            case 11:
                                                {
                                                    int marker = 9;
                                                    if (decoded != null) {
                                                        step = 12;
                                                        continue;
                                                    }
                                                    step = 0;
                                                    continue;
                                                }
                                            case 12:
                                                {
                                                    int marker = 8;
                                                    if (decoded != null) {
                                                        step = 13;
                                                        continue;
                                                    }
                                                    step = 3;
                                                    continue;
                                                }
                                            case 13:
                                                {
                                                    int marker = 6;
                                                    if (decoded != null) {
                                                        step = 14;
                                                        continue;
                                                    }
                                                    step = 7;
                                                    continue;
                                                }
                                            case 14:
                                                {
                                                    int marker = 7;
                                                    if (decoded != null) {
                                                        step = 15;
                                                        continue;
                                                    }
                                                    step = 8;
                                                    continue;
                                                }
                                            default:
                                                {
                                                    int marker = 1;
                                                    step = 13;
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
                        // Only the platform-0 value reaches here; the reflective part can only
                        // raise it from false to true and cannot lower it.
                        result = online;
                    } else {
                        // Platform type 1 takes its answer straight from Counter3.INSTANCE and
                        // skips the reflection, so strings[6] to strings[8] matter only on
                        // platform 0; any type other than 0 or 1 ends in the exception below.
                        if (platform != 1) {
                            ErrorReporter.unreachable();
                            throw new AccessDeniedException();
                        }
                        result = Counter3.INSTANCE.isOnlineMode();
                    }
                    return result;
                }
            }
        }
        // Fallback state: online mode is assumed.
        return true;
    }

    /**
     * Calls importRecord, passing null as reason when bit 0x80 of the mask is set.
     */
    public static void importRecord$default(AbstractSyncTask task, Counter counter, AtomicLong count, String source,
                                            String uuid, long added, long until,
                                            String type, String reason, int mask, Object defaults) {
        // Forwards to importRecord with an optional reason: defaults must be null, and bit 0x80 of
        // mask asks for reason to be replaced by null before forwarding. A non-null defaults is
        // rejected with UnsupportedOperationException carrying strings[13]. Example: mask 0x80
        // forwards reason as null; mask 0 or 0x7F forwards the given reason unchanged.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded == null && !flag) {
            int mode = AbstractSyncTask.controlMode;
            if (!flag && !flag) {
                try {
                    // The getClass call is a null test: only a null defaults enters the catch
                    // block that forwards the call; a non-null value falls through to the
                    // exception at the end.
                    defaults.getClass();
                } catch (NullPointerException e) {
                    if (decoded == null) {
                        if (!flag) {
                            // Only bit 0x80 is consulted; every other bit of mask has no effect on
                            // what is forwarded.
                            if ((mask & 0x80) != 0) {
                                if (flag) {
                                    return;
                                }
                                scramble: {
                                    // With controlMode zero this block is skipped, so reason is
                                    // cleared and the call is forwarded.
                                    if (mode != 0) {
                                        if (!flag && !flag) {
                                            loop: {
                                                fallback: {
                                                    switch (mode) {
                                                        case 0:
                                                            if (!flag) {
                                                                int marker = 2;
                                                                if (!flag) {
                                                                    break;
                                                                }
                                                            }
                                                            return;
                                                        case 1:
                                                            break fallback;
                                                        case 2:
                                                            break loop;
                                                        case 3:
                                                            if (!flag) {
                                                                int marker = 1;
                                                                if (!flag) {
                                                                    break loop;
                                                                }
                                                            }
                                                            return;
                                                        case 4:
                                                            break;
                                                        default:
                                                            break scramble;
                                                    }
                                                    if (flag) {
                                                        return;
                                                    }
                                                    int marker = 3;
                                                    if (flag) {
                                                        return;
                                                    }
                                                }
                                                if (flag) {
                                                    return;
                                                }
                                                int marker = 3;
                                                if (flag) {
                                                    return;
                                                }
                                            }
                                            while (!flag) {
                                                int marker = 2;
                                                if (flag) {
                                                    return;
                                                }
                                            }
                                        }
                                        return;
                                    }
                                }
                                if (flag) {
                                    return;
                                }
                                // With reason cleared, importRecord drops a record whose source
                                // cannot be resolved, and inserts a resolvable one without a
                                // reason and without raising the update counter.
                                reason = null;
                                if (flag) {
                                    return;
                                }
                            }
                            if (!flag) {
                                // All other arguments go through unchanged; the counting, logging
                                // and name storage all happen inside importRecord.
                                task.importRecord(counter, count, source, uuid, added, until, type, reason);
                                if (!flag) {
                                    return;
                                }
                                return;
                            }
                        }
                        return;
                    }
                }
                if (!flag) {
                    // Reached only when defaults is non-null, because a null value returns from
                    // the catch block above.
                    throw new UnsupportedOperationException(AbstractSyncTask.strings[13]);
                }
            }
        }
    }

    /**
     * Adds the punishment and increments both counters if no punishment of the default type exists for its target,
     * otherwise logs a warning.
     *
     * @param counter The punishment store.
     * @param punishment The punishment to add.
     * @param insertCount The first counter to increment.
     * @param updateCount The second counter to increment.
     */
    public final void addEntry(Counter counter, Punishment punishment, AtomicLong insertCount, AtomicLong updateCount) {
        // Uses the punishment's target as the lookup key: findPunishment is asked for an existing
        // punishment in the DEFAULT context for that target, and only when none comes back is the
        // new one added. A match is not inserted; it produces a warning built from strings[9] and
        // the target and leaves both counters untouched.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded == null && !flag) {
            int mode = AbstractSyncTask.controlMode;
            if (!flag && !flag) {
                // The target is read once and serves both as the lookup key and as part of the
                // warning text.
                String target = punishment.getTarget();
                if (!flag && !flag) {
                    // A null result means no match and is the only case that adds the punishment.
                    Punishment existing = Counter.findPunishment(counter, null, target, ContextType.DEFAULT, null, false, false, 56, null);
                    found: {
                        try {
                            // getClass serves as the null test: a null existing enters the catch
                            // block and is added, a non-null one skips to the warning below.
                            existing.getClass();
                        } catch (NullPointerException e) {
                            if (!flag && !flag) {
                                // The add happens before either counter moves, so if counter.add
                                // throws, neither counter is incremented.
                                counter.add(punishment);
                                if (!flag && !flag) {
                                    // Each added entry raises both counters by one; with
                                    // controlMode zero the block between the two increments is
                                    // skipped. Example: three new targets and one repeated target
                                    // leave each counter three higher and log one warning.
                                    insertCount.incrementAndGet();
                                    if (!flag && !flag) {
                                        scramble: {
                                            if (mode != 0) {
                                                if (!flag && !flag) {
                                                    int branch;
                                                    toggle: {
                                                        int step;
                                                        cycle: {
                                                            entry: {
                                                                switch (mode) {
                                                                    case 0:
                                                                        while (!flag) {
                                                                            int marker = 4;
                                                                            if (flag) {
                                                                                return;
                                                                            }
                                                                        }
                                                                        return;
                                                                    case 1:
                                                                        branch = 0;
                                                                        break toggle;
                                                                    case 2:
                                                                        step = 0;
                                                                        break cycle;
                                                                    case 3:
                                                                        if (!flag) {
                                                                            int marker = 7;
                                                                            if (!flag) {
                                                                                branch = 0;
                                                                                break toggle;
                                                                            }
                                                                        }
                                                                        return;
                                                                    case 4:
                                                                        step = 1;
                                                                        break cycle;
                                                                    case 5:
                                                                        branch = 1;
                                                                        break toggle;
                                                                    case 6:
                                                                        step = 2;
                                                                        break cycle;
                                                                    case 7:
                                                                        break entry;
                                                                    case 8:
                                                                        if (!flag) {
                                                                            int marker = 5;
                                                                            if (!flag) {
                                                                                break entry;
                                                                            }
                                                                        }
                                                                        return;
                                                                    case 9:
                                                                        if (!flag) {
                                                                            int marker = 7;
                                                                            if (!flag) {
                                                                                break;
                                                                            }
                                                                        }
                                                                        return;
                                                                    case 10:
                                                                        break;
                                                                    default:
                                                                        break scramble;
                                                                }
                                                                if (flag) {
                                                                    return;
                                                                }
                                                                int marker = 2;
                                                                if (flag) {
                                                                    return;
                                                                }
                                                            }
                                                            if (flag) {
                                                                return;
                                                            }
                                                            int marker = 10;
                                                            if (flag) {
                                                                return;
                                                            }
                                                            step = 2;
                                                        }
                                                        while (true) {
                                                            switch (step) {
                                                                case 0:
                                                                    if (!flag) {
                                                                        int marker = 7;
                                                                        if (!flag) {
                                                                            step = 1;
                                                                            continue;
                                                                        }
                                                                    }
                                                                    return;
                                                                case 1:
                                                                    if (!flag) {
                                                                        int marker = 0;
                                                                        if (!flag) {
                                                                            step = 2;
                                                                            continue;
                                                                        }
                                                                    }
                                                                    return;
                                                                default:
                                                                    if (!flag) {
                                                                        int marker = 9;
                                                                        if (!flag) {
                                                                            step = 0;
                                                                            continue;
                                                                        }
                                                                    }
                                                                    return;
                                                            }
                                                        }
                                                    }
                                                    while (true) {
                                                        if (branch != 0) {
                                                            if (!flag) {
                                                                int marker = 7;
                                                                if (!flag) {
                                                                    branch = 0;
                                                                    continue;
                                                                }
                                                            }
                                                            return;
                                                        }
                                                        if (flag) {
                                                            return;
                                                        }
                                                        int marker = 7;
                                                        if (flag) {
                                                            break;
                                                        }
                                                        branch = 1;
                                                    }
                                                    return;
                                                }
                                                return;
                                            }
                                        }
                                        if (!flag) {
                                            // Second increment for the same added entry;
                                            // afterwards control leaves the found block and the
                                            // method returns without logging.
                                            updateCount.incrementAndGet();
                                            if (!flag) {
                                                break found;
                                            }
                                            return;
                                        }
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                        if (flag) {
                            return;
                        }
                        // Logged through the plugin's logger, not getLog, with text produced by
                        // Preconditions.stringPlus from strings[9] and the target.
                        getPlugin().getLogger().warning(Preconditions.stringPlus(strings[9], target));
                        if (flag) {
                            return;
                        }
                    }
                    if (!flag) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Checks if this task is active.
     *
     * @return true unless the guard state is set.
     */
    public boolean isActive() {
        // False whenever decodedStrings is non-null or controlFlag is true, true otherwise; no
        // other state is consulted.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded != null || flag || flag) {
            return false;
        }
        return true;
    }

    /**
     * Creates a task bound to a plugin and a name. The name is stored before the controlMode
     * dispatch; with controlMode zero that dispatch is skipped and the logger and the three
     * suppliers are set up, so they exist before any getter uses them.
     */
    public AbstractSyncTask(Plugin2 plugin, String name) {
        super(plugin);
        String[] decoded = getDecodedStrings();
        int mode = AbstractSyncTask.controlMode;
        this.name = name;
        scramble: {
            if (mode != 0) {
                int branch;
                settle: {
                    int step;
                    switch (mode) {
                        case 0:
                            step = 0;
                            break;
                        case 1:
                            step = 1;
                            break;
                        case 2:
                            step = 2;
                            break;
                        case 3:
                            step = 3;
                            break;
                        case 4:
                            step = 4;
                            break;
                        case 5:
                            step = 5;
                            break;
                        case 6:
                            step = 6;
                            break;
                        case 7:
                            step = 7;
                            break;
                        case 8:
                            branch = 0;
                            break settle;
                        case 9:
                            branch = 1;
                            break settle;
                        default:
                            break scramble;
                    }
                    while (true) {
                        switch (step) {
                            case 0:
                                {
                                    int marker = 7;
                                    if (decoded != null) {
                                        FlowFlags.setStrings(new String[1]);
                                        step = 1;
                                        continue;
                                    }
                                    step = 7;
                                    continue;
                                }
                            case 1:
                                {
                                    int marker = 8;
                                    if (decoded != null) {
                                        step = 2;
                                        continue;
                                    }
                                    step = 4;
                                    continue;
                                }
                            case 2:
                                {
                                    int marker = 7;
                                    if (decoded != null) {
                                        step = 3;
                                        continue;
                                    }
                                    step = 6;
                                    continue;
                                }
                            case 3:
                                {
                                    int marker = 8;
                                    if (decoded != null) {
                                        step = 4;
                                        continue;
                                    }
                                    branch = 0;
                                    break;
                                }
                            case 4:
                                {
                                    int marker = 3;
                                    if (decoded != null) {
                                        step = 5;
                                        continue;
                                    }
                                    branch = 1;
                                    break;
                                }
                            case 5:
                                {
                                    int marker = 7;
                                    step = 6;
                                    continue;
                                }
                            case 6:
                                {
                                    int marker = 1;
                                    if (decoded != null) {
                                        step = 7;
                                        continue;
                                    }
                                    step = 0;
                                    continue;
                                }
                            default:
                                {
                                    int marker = 0;
                                    if (decoded != null) {
                                        branch = 0;
                                        break;
                                    }
                                    step = 5;
                                    continue;
                                }
                        }
                        break;
                    }
                }
                while (true) {
                    if (branch != 0) {
                        int marker = 1;
                        branch = 0;
                        continue;
                    }
                    int marker = 9;
                    branch = 1;
                }
            }
        }
        // Taken from the plugin passed in, so getLog returns the Logger that plugin exposed at
        // construction time.
        logger = plugin.getLogger();
        // Each supplier comes from ServiceRegistry.lazy with a holder singleton; the getters cast
        // their values, so MapHolder must yield a HashMap and AtomicLongHolder and CounterHolder
        // must yield AtomicLong instances.
        cache = ServiceRegistry.lazy(MapHolder.INSTANCE);
        insertCounter = ServiceRegistry.lazy(AtomicLongHolder.INSTANCE);
        updateCounter = ServiceRegistry.lazy(CounterHolder.INSTANCE);
    }

    public void sendMessage(CommandSender2 sender) {
        // Builds the message in two passes: Messages.importDone.format receives strings[0] and the
        // insert counter, then Replacer.replace is applied with strings[1] and the update counter,
        // and CloudMessenger.output sends the result to the sender. The counters are read when
        // this runs, so calling it part way through an import reports partial totals. Nothing is
        // sent in the fallback state.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded == null && !flag && !flag) {
            CloudMessenger.output.send(sender,
                    Replacer.replace(
                            Messages.importDone.format(strings[0], getInsertCounter()),
                            strings[1],
                            getUpdateCounter()));
            if (!flag) {
                return;
            }
        }
    }

    public String lookupName(UUID uuid) {
        // Resolves a UUID to a name through Codec.INSTANCE.lookupName on the UUID's string form; a
        // null answer is replaced by strings[5], so on the normal path the caller gets a non-null
        // string unless strings[5] is itself null. A null uuid throws NullPointerException from
        // toString; the fallback state returns null.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded == null && !flag) {
            int mode = AbstractSyncTask.controlMode;
            if (!flag) {
                scramble: {
                    // With controlMode zero this block is skipped and the lookup below runs.
                    if (mode != 0) {
                        if (!flag && !flag) {
                            int step;
                            switch (mode) {
                                case 0:
                                    step = 0;
                                    break;
                                case 1:
                                    step = 1;
                                    break;
                                case 2:
                                    step = 2;
                                    break;
                                case 3:
                                    step = 3;
                                    break;
                                default:
                                    break scramble;
                            }
                            while (true) {
                                switch (step) {
                                    case 0:
                                        if (!flag) {
                                            int marker = 0;
                                            if (!flag) {
                                                step = 2;
                                                continue;
                                            }
                                        }
                                        return null;
                                    case 1:
                                        if (!flag) {
                                            int marker = 1;
                                            if (!flag) {
                                                step = 3;
                                                continue;
                                            }
                                        }
                                        return null;
                                    case 2:
                                        if (!flag) {
                                            int marker = 2;
                                            if (!flag) {
                                                step = 1;
                                                continue;
                                            }
                                        }
                                        return null;
                                    default:
                                        if (!flag) {
                                            int marker = 0;
                                            if (!flag) {
                                                step = 0;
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
                if (!flag && !flag) {
                    // The name found here is returned directly and is not kept in the cache,
                    // unlike the results of getUuid.
                    String playerName = Codec.INSTANCE.lookupName(uuid.toString());
                    if (!flag) {
                        try {
                            playerName.getClass();
                        } catch (NullPointerException e) {
                            if (!flag) {
                                // A null name from Codec means the UUID is unknown; strings[5] is
                                // returned in its place.
                                return strings[5];
                            }
                            return null;
                        }
                        if (!flag) {
                            return playerName;
                        }
                    }
                }
            }
        }
        return null;
    }

    private static final void initStrings() {
        // Fills strings with fourteen entries, indices 0 to 13, each produced by
        // CryptoUtil.decrypt with its own integer argument. Users by index: 0 and 1 sendMessage, 2
        // to 4 getUuid, 5 lookupName, 6 to 8 isOnlineMode, 9 addEntry, 10 to 12 importRecord, 13
        // importRecord$default. Adding an entry means appending it here; reordering shifts every
        // user. When controlFlag is already true nothing is assigned and strings stays null.
        boolean flag = AbstractSyncTask.controlFlag;
        if (!flag) {
            strings = new String[]{CryptoUtil.decrypt("", -1669600967),
                    CryptoUtil.decrypt("", -1103976246),
                    CryptoUtil.decrypt("",
                    1088167185),
                    CryptoUtil.decrypt("",
                    985259614),
                    CryptoUtil.decrypt("",
                    1815623455), CryptoUtil.decrypt("", 621603465),
                    CryptoUtil.decrypt("",
                    -717342541), CryptoUtil.decrypt("", 100139432),
                    CryptoUtil.decrypt("",
                    -1539675917),
                    CryptoUtil.decrypt("",
                    -669508633), CryptoUtil.decrypt("", -1188115934),
                    CryptoUtil.decrypt("",
                    586664502), CryptoUtil.decrypt("", -1030009634),
                    CryptoUtil.decrypt("",
                    858055558)};
            if (!flag) {
                return;
            }
        }
    }

    /**
     * Gets the name of this task.
     *
     * @return The name of this task.
     */
    public final String getName() {
        // Returns null rather than the name in the fallback state.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded != null || flag || flag) {
            return null;
        }
        return name;
    }

    /**
     * Checks whether a name matches the name of this task.
     *
     * @param key The name to match.
     * @return True if the name matches the name of this task, otherwise false.
     */
    public boolean matchesName(String key) {
        // In the fallback state every key matches; otherwise the comparison is left to
        // Util.equalsText with the stored name first and true as the third argument.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded != null || flag || flag) {
            return true;
        }
        return Util.equalsText(this.name, key, true);
    }

    /**
     * Gets an UUID that identifies a player.
     *
     * @param playerName A username of a player.
     * @return A UUID identifying the provided player, or null if none is found or the name contains '#'.
     * If this storage is in offline mode, the UUID is derived from the username of the player.
     */
    public final String getUuid(String playerName) {
        // Resolution order: a null name gives null; a name containing '#' gives null; a cached
        // entry is returned as is; otherwise isOnlineMode chooses between a player lookup through
        // Codec and a name-derived UUID, and only a non-null result is cached before it is
        // returned. A failed online lookup is not cached, so the same unknown name is looked up
        // again on each call.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded == null && !flag) {
            int mode = AbstractSyncTask.controlMode;
            if (!flag && !flag) {
                check: {
                    try {
                        playerName.getClass();
                    } catch (NullPointerException e) {
                        if (decoded == null) {
                            // A null name leaves this block at once and the method returns null
                            // below without touching the cache.
                            break check;
                        }
                    }
                    if (flag) {
                        return null;
                    }
                    // Util.containsChar is called with '#', false, 2 and null; a true result skips
                    // the cache and every lookup, and the method returns null.
                    if (!Util.containsChar(playerName, '#', false, 2, null)) {
                        if (!flag) {
                            // The cache key is the name exactly as passed, and a HashMap compares
                            // String keys with equals, so names differing only in letter case get
                            // separate entries and separate lookups.
                            String cached = (String) getCache().get(playerName);
                            if (!flag && !flag) {
                                try {
                                    cached.getClass();
                                } catch (NullPointerException e) {
                                    if (decoded == null) {
                                        if (!flag) {
                                            // Asked only on a cache miss, so the mode in force
                                            // when a name is first resolved decides the UUID
                                            // stored for it.
                                            boolean online = isOnlineMode();
                                            if (!flag && !flag) {
                                                scramble: {
                                                    // With controlMode zero this block is skipped and
                                                    // the resolution below runs.
                                                    if (mode != 0) {
                                                        if (!flag && !flag) {
                                                            int step;
                                                            switch (mode) {
                                                                case 0:
                                                                    step = 0;
                                                                    break;
                                                                case 1:
                                                                    step = 1;
                                                                    break;
                                                                case 2:
                                                                    step = 2;
                                                                    break;
                                                                case 3:
                                                                    step = 3;
                                                                    break;
                                                                case 4:
                                                                    step = 4;
                                                                    break;
                                                                case 5:
                                                                    step = 5;
                                                                    break;
                                                                case 6:
                                                                    step = 6;
                                                                    break;
                                                                case 7:
                                                                    step = 7;
                                                                    break;
                                                                case 8:
                                                                    step = 8;
                                                                    break;
                                                                case 9:
                                                                    step = 9;
                                                                    break;
                                                                case 10:
                                                                    step = 10;
                                                                    break;
                                                                case 11:
                                                                    step = 11;
                                                                    break;
                                                                case 12:
                                                                    step = 12;
                                                                    break;
                                                                case 13:
                                                                    step = 13;
                                                                    break;
                                                                default:
                                                                    break scramble;
                                                            }
                                                            while (true) {
                                                                switch (step) {
                                                                    case 0:
                                                                        {
                                                                            int marker = 6;
                                                                            if (decoded != null) {
                                                                                step = 1;
                                                                                continue;
                                                                            }
                                                                            step = 11;
                                                                            continue;
                                                                        }
                                                                    case 1:
                                                                        {
                                                                            int marker = 12;
                                                                            if (decoded != null) {
                                                                                step = 2;
                                                                                continue;
                                                                            }
                                                                            step = 4;
                                                                            continue;
                                                                        }
                                                                    case 2:
                                                                        {
                                                                            int marker = 11;
                                                                            if (decoded != null) {
                                                                                step = 3;
                                                                                continue;
                                                                            }
                                                                            step = 8;
                                                                            continue;
                                                                        }
                                                                    case 3:
                                                                        {
                                                                            int marker = 4;
                                                                            if (decoded != null) {
                                                                                step = 4;
                                                                                continue;
                                                                            }
                                                                            step = 2;
                                                                            continue;
                                                                        }
                                                                    case 4:
                                                                        {
                                                                            int marker = 9;
                                                                            if (decoded != null) {
                                                                                step = 5;
                                                                                continue;
                                                                            }
                                                                            step = 10;
                                                                            continue;
                                                                        }
                                                                    case 5:
                                                                        {
                                                                            int marker = 10;
                                                                            if (decoded != null) {
                                                                                step = 6;
                                                                                continue;
                                                                            }
                                                                            step = 3;
                                                                            continue;
                                                                        }
                                                                    case 6:
                                                                        {
                                                                            int marker = 11;
                                                                            if (decoded != null) {
                                                                                step = 7;
                                                                                continue;
                                                                            }
                                                                            step = 13;
                                                                            continue;
                                                                        }
                                                                    case 7:
                                                                        {
                                                                            int marker = 13;
                                                                            if (decoded != null) {
                                                                                step = 8;
                                                                                continue;
                                                                            }
                                                                            step = 1;
                                                                            continue;
                                                                        }
                                                                    case 8:
                                                                        {
                                                                            int marker = 11;
                                                                            step = 9;
                                                                            continue;
                                                                        }
                                                                    case 9:
                                                                        {
                                                                            int marker = 0;
                                                                            if (decoded != null) {
                                                                                step = 10;
                                                                                continue;
                                                                            }
                                                                            step = 9;
                                                                            continue;
                                                                        }
                                                                    case 10:
                                                                        {
                                                                            int marker = 7;
                                                                            if (decoded != null) {
                                                                                step = 11;
                                                                                continue;
                                                                            }
                                                                            step = 5;
                                                                            continue;
                                                                        }
                                                                    case 11:
                                                                        {
                                                                            int marker = 9;
                                                                            if (decoded != null) {
                                                                                step = 12;
                                                                                continue;
                                                                            }
                                                                            step = 8;
                                                                            continue;
                                                                        }
                                                                    case 12:
                                                                        {
                                                                            int marker = 3;
                                                                            if (decoded != null) {
                                                                                step = 13;
                                                                                continue;
                                                                            }
                                                                            step = 0;
                                                                            continue;
                                                                        }
                                                                    default:
                                                                        {
                                                                            int marker = 5;
                                                                            step = 5;
                                                                            continue;
                                                                        }
                                                                }
                                                            }
                                                        }
                                                        return null;
                                                    }
                                                }
                                                if (!flag) {
                                                    Object pending = null;
                                                    if (!flag && !flag) {
                                                        String uuid;
                                                        if (online) {
                                                            if (flag || flag) {
                                                                return null;
                                                            }
                                                            // Online mode asks Codec.INSTANCE.lookupPlayer; a
                                                            // null player ends the method with null and nothing
                                                            // is cached for the name.
                                                            PlayerIdentity player = Codec.INSTANCE.lookupPlayer(playerName);
                                                            if (flag) {
                                                                return null;
                                                            }
                                                            try {
                                                                player.getClass();
                                                            } catch (NullPointerException e1) {
                                                                if (!flag) {
                                                                    return null;
                                                                }
                                                                return null;
                                                            }
                                                            if (flag) {
                                                                return null;
                                                            }
                                                            // String.valueOf converts the player's identifier to
                                                            // text, so both branches cache and return a String.
                                                            uuid = String.valueOf(player.getUuid());
                                                        } else {
                                                            // Offline mode derives the UUID from the name alone:
                                                            // strings[2] and the name are combined, encoded as
                                                            // UTF-8 and hashed by UUID.nameUUIDFromBytes into a
                                                            // name-based UUID of type 3, so the same name always
                                                            // gives the same UUID, and changing strings[2] would
                                                            // change every derived UUID.
                                                            String text = Preconditions.stringPlus(AbstractSyncTask.strings[2], playerName);
                                                            Charset charset = StandardCharsets.UTF_8;
                                                            int reserved = 0;
                                                            // Null check on the combined text with strings[3] as
                                                            // the message; the byte array is checked the same
                                                            // way with strings[4].
                                                            if (text == null) {
                                                                throw new NullPointerException(AbstractSyncTask.strings[3]);
                                                            }
                                                            byte[] bytes = text.getBytes(charset);
                                                            Preconditions.checkNotNull(bytes, AbstractSyncTask.strings[4]);
                                                            uuid = UUID.nameUUIDFromBytes(bytes).toString();
                                                        }
                                                        int reserved = 0;
                                                        // Both branches store their result under the
                                                        // original name before returning, so later calls
                                                        // with that name skip isOnlineMode and Codec.
                                                        getCache().put(playerName, uuid);
                                                        return uuid;
                                                    }
                                                }
                                                return null;
                                            }
                                        }
                                        return null;
                                    }
                                }
                                if (!flag) {
                                    // Cache hit: returned without checking the mode again, so a
                                    // value cached under one mode stays in use even if
                                    // isOnlineMode would now answer differently.
                                    return cached;
                                }
                                return null;
                            }
                        }
                        return null;
                    }
                    if (flag) {
                        return null;
                    }
                }
                // Reached for a null name or a name containing '#'.
                if (!flag) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Gets the logger for this plugin instance.
     *
     * @return The logger for this plugin instance.
     */
    public final Logger getLog() {
        // Returns null instead of the logger in the fallback state.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded != null || flag || flag) {
            return null;
        }
        return logger;
    }

    /**
     * Entry point each concrete task implements; the counter and connection come from the caller.
     * The declared exceptions cover file, reflection, network, SQL and parsing failures, and all
     * of them are checked, so callers must catch or declare each one.
     */
    public abstract void execute(String key, CommandSender2 sender, Counter counter, Connection connection, boolean silent) throws FileNotFoundException,
            IllegalAccessException, InvocationTargetException, UnknownHostException, SQLException, ParseException;

    public final HashMap getCache() {
        // Returns the cache supplier's value cast to HashMap; getUuid both reads and writes this
        // map, so the supplier must hand back the same map on each call for stored results to be
        // found again. In the fallback state the result is null.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded == null && !flag) {
            int mode = AbstractSyncTask.controlMode;
            if (!flag && !flag) {
                LazySupplier supplier = this.cache;
                if (!flag) {
                    scramble: {
                        // With controlMode zero this block is skipped and the supplier's value is
                        // returned.
                        if (mode != 0) {
                            if (!flag && !flag) {
                                switch (mode) {
                                    case 0:
                                        if (!flag) {
                                            int marker = 0;
                                            if (!flag) {
                                                break;
                                            }
                                        }
                                        return null;
                                    case 1:
                                        break;
                                    case 2:
                                        while (!flag) {
                                            int marker = 0;
                                            if (flag) {
                                                return null;
                                            }
                                        }
                                        return null;
                                    default:
                                        break scramble;
                                }
                                while (!flag) {
                                    int marker = 2;
                                    if (flag) {
                                        return null;
                                    }
                                }
                            }
                            return null;
                        }
                    }
                    if (!flag) {
                        int reserved = 0;
                        if (!flag) {
                            // The cast does not check the map's contents; getUuid casts each value
                            // it reads back to String, so only String values may be put into this
                            // map.
                            return (HashMap) supplier.getValue();
                        }
                    }
                }
            }
        }
        return null;
    }

    public final void importRecord(Counter counter, AtomicLong count, String source, String uuid, long added, long until, String type, String reason) {
        // Imports one record: source is resolved to playerId with getUuid, findPunishment looks
        // for an existing match of playerId and reason, and a record is added only when there is
        // no match or the match carries a different UUID. On the normal path each outcome after
        // the early null checks ends with Counter.storeName for source and playerId.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded == null && !flag) {
            int mode = AbstractSyncTask.controlMode;
            if (!flag && !flag) {
                String playerId = getUuid(source);
                if (!flag && !flag) {
                    try {
                        // A null playerId (unknown name, a '#' in the name, or a null source)
                        // stops the import only when reason is also null; when a reason is present
                        // the record goes on with a null playerId.
                        playerId.getClass();
                    } catch (NullPointerException e) {
                        if (flag) {
                            return;
                        }
                        try {
                            reason.getClass();
                        } catch (NullPointerException e1) {
                            if (!flag) {
                                return;
                            }
                            return;
                        }
                    }
                    if (!flag) {
                        // A null result, or a result whose getUuid differs from playerId when
                        // compared with Preconditions.areEqual, counts as missing and leads to an
                        // insert.
                        Punishment existing = Counter.findPunishment(counter, playerId, reason, null, null, false, false, 60, null);
                        if (!flag && !flag) {
                            duplicate: {
                                missing: {
                                    try {
                                        existing.getClass();
                                    } catch (NullPointerException e) {
                                        // Only a null existing enters this path; for a non-null
                                        // one the UUID comparison below decides.
                                        if (decoded == null) {
                                            break missing;
                                        }
                                    }
                                    if (flag) {
                                        return;
                                    }
                                    // Only an exact UUID match counts as a duplicate; it skips the
                                    // insert and goes to the warning built from strings[11],
                                    // source, strings[12] and reason, closed with a ')'.
                                    if (Preconditions.areEqual(existing.getUuid(), playerId)) {
                                        break duplicate;
                                    }
                                    if (flag) {
                                        return;
                                    }
                                }
                                if (flag) {
                                    return;
                                }
                                boolean hasReason;
                                // hasReason records whether reason is non-null; it is passed into
                                // the Punishment and decides whether the update counter is raised.
                                if (reason != null) {
                                    if (flag) {
                                        return;
                                    }
                                    scramble: {
                                        // With controlMode zero this block is skipped and
                                        // hasReason becomes true.
                                        if (mode != 0) {
                                            if (!flag && !flag) {
                                                int step;
                                                switch (mode) {
                                                    case 0:
                                                        step = 0;
                                                        break;
                                                    case 1:
                                                        step = 1;
                                                        break;
                                                    case 2:
                                                        step = 2;
                                                        break;
                                                    case 3:
                                                        step = 3;
                                                        break;
                                                    case 4:
                                                        step = 4;
                                                        break;
                                                    case 5:
                                                        step = 5;
                                                        break;
                                                    case 6:
                                                        step = 6;
                                                        break;
                                                    case 7:
                                                        step = 7;
                                                        break;
                                                    case 8:
                                                        step = 8;
                                                        break;
                                                    default:
                                                        break scramble;
                                                }
                                                while (true) {
                                                    switch (step) {
                                                        case 0:
                                                            {
                                                                int marker = 8;
                                                                if (decoded != null) {
                                                                    step = 1;
                                                                    continue;
                                                                }
                                                                step = 6;
                                                                continue;
                                                            }
                                                        case 1:
                                                            {
                                                                int marker = 8;
                                                                if (decoded != null) {
                                                                    step = 2;
                                                                    continue;
                                                                }
                                                                step = 0;
                                                                continue;
                                                            }
                                                        case 2:
                                                            {
                                                                int marker = 3;
                                                                if (decoded != null) {
                                                                    step = 3;
                                                                    continue;
                                                                }
                                                                step = 8;
                                                                continue;
                                                            }
                                                        case 3:
                                                            {
                                                                int marker = 2;
                                                                if (decoded != null) {
                                                                    step = 4;
                                                                    continue;
                                                                }
                                                                step = 5;
                                                                continue;
                                                            }
                                                        case 4:
                                                            {
                                                                int marker = 5;
                                                                if (decoded != null) {
                                                                    step = 5;
                                                                    continue;
                                                                }
                                                                step = 2;
                                                                continue;
                                                            }
                                                        case 5:
                                                            {
                                                                int marker = 3;
                                                                step = 6;
                                                                continue;
                                                            }
                                                        case 6:
                                                            {
                                                                int marker = 3;
                                                                if (decoded != null) {
                                                                    step = 7;
                                                                    continue;
                                                                }
                                                                step = 0;
                                                                continue;
                                                            }
                                                        case 7:
                                                            {
                                                                int marker = 6;
                                                                if (decoded != null) {
                                                                    step = 8;
                                                                    continue;
                                                                }
                                                                step = 0;
                                                                continue;
                                                            }
                                                        default:
                                                            {
                                                                int marker = 8;
                                                                step = 1;
                                                                continue;
                                                            }
                                                    }
                                                }
                                            }
                                            return;
                                        }
                                    }
                                    if (flag) {
                                        return;
                                    }
                                    hasReason = true;
                                } else {
                                    hasReason = false;
                                }
                                // The new Punishment takes the DEFAULT context, playerId, reason,
                                // the given uuid, the identifier getUuid resolves from type (null
                                // when type is null or contains '#'), type itself, strings[10],
                                // and added and until unchanged; the remaining arguments are fixed
                                // constants. Resolving type may itself cache an entry for it.
                                counter.add(new Punishment(ContextType.DEFAULT, playerId, reason, uuid, getUuid(type), type, strings[10], null,
                                        added, until, false, hasReason,
                                        true,
                                        (0x4a36316d4c5d82b4L & 0x535fcd13fdaf5f0L | 0x4ba719894098dL)
                                        ^ 0x34ba719cdc89bdL, 8192, null));
                                // count is the caller's counter and rises once per inserted
                                // record; the task's update counter rises only for records with a
                                // reason. Example: three inserts, two of them with reasons, add 3
                                // to count and 2 to getUpdateCounter.
                                count.incrementAndGet();
                                if (!hasReason) {
                                    // storeName receives source and playerId with null, false, 8
                                    // and null, and runs on each outcome after the early checks,
                                    // including the duplicate path below.
                                    Counter.storeName(counter, source, playerId, null, false, 8, null);
                                    return;
                                }
                                // getUpdateCounter is the task's own counter, separate from count,
                                // and it feeds the second figure in sendMessage.
                                getUpdateCounter().incrementAndGet();
                                if (decoded == null) {
                                    Counter.storeName(counter, source, playerId, null, false, 8, null);
                                    return;
                                }
                            }
                            // Duplicate path: nothing is added and no counter changes, but the
                            // warning is logged and the name is still stored.
                            getPlugin().getLogger().warning(strings[11] + source + strings[12] + reason + ')');
                            Counter.storeName(counter, source, playerId, null, false, 8, null);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks if this task is supported.
     *
     * @return true unless the guard state is set.
     */
    public boolean isSupported() {
        // Same test as isActive: false while decodedStrings is non-null or controlFlag is true,
        // true otherwise.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded != null || flag || flag) {
            return false;
        }
        return true;
    }

    public final AtomicLong getInsertCounter() {
        // Returns the insert supplier's value cast to AtomicLong; sendMessage reads it for the
        // first count. In the fallback state the result is null, but sendMessage checks the same
        // state first and never gets here then.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded == null && !flag) {
            int mode = AbstractSyncTask.controlMode;
            if (!flag && !flag) {
                LazySupplier supplier = this.insertCounter;
                if (!flag) {
                    int reserved = 0;
                    if (!flag) {
                        scramble: {
                            // With controlMode zero this block is skipped and the supplier's value
                            // is returned.
                            if (mode != 0) {
                                if (!flag && !flag) {
                                    int step;
                                    switch (mode) {
                                        case 0:
                                            step = 0;
                                            break;
                                        case 1:
                                            if (!flag) {
                                                int marker = 0;
                                                if (!flag) {
                                                    step = 1;
                                                    break;
                                                }
                                            }
                                            return null;
                                        case 2:
                                            step = 1;
                                            break;
                                        default:
                                            break scramble;
                                    }
                                    while (true) {
                                        if (step != 0) {
                                            if (!flag) {
                                                int marker = 1;
                                                if (!flag) {
                                                    step = 0;
                                                    continue;
                                                }
                                            }
                                            return null;
                                        }
                                        if (flag) {
                                            return null;
                                        }
                                        int marker = 2;
                                        if (flag) {
                                            break;
                                        }
                                        step = 1;
                                    }
                                    return null;
                                }
                                return null;
                            }
                        }
                        if (!flag) {
                            return (AtomicLong) supplier.getValue();
                        }
                    }
                }
            }
        }
        return null;
    }

    public final AtomicLong getUpdateCounter() {
        // Returns the update supplier's value cast to AtomicLong; importRecord increments it for
        // records with a reason and sendMessage reports it. In the fallback state the result is
        // null.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded == null && !flag) {
            int mode = AbstractSyncTask.controlMode;
            if (!flag && !flag) {
                scramble: {
                    // With controlMode zero this block is skipped and the supplier's value is
                    // returned.
                    if (mode != 0) {
                        if (!flag && !flag) {
                            switch (mode) {
                                case 0:
                                    break;
                                case 1:
                                    while (!flag) {
                                        int marker = 1;
                                        if (flag) {
                                            return null;
                                        }
                                    }
                                    return null;
                                case 2:
                                    if (!flag) {
                                        int marker = 2;
                                        if (!flag) {
                                            break;
                                        }
                                    }
                                    return null;
                                default:
                                    break scramble;
                            }
                            while (!flag) {
                                int marker = 1;
                                if (flag) {
                                    return null;
                                }
                            }
                        }
                        return null;
                    }
                }
                if (!flag) {
                    LazySupplier supplier = this.updateCounter;
                    if (!flag) {
                        int reserved = 0;
                        if (!flag) {
                            return (AtomicLong) supplier.getValue();
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void run() {
        // Outside the fallback state this throws UnsupportedOperationException, and inside it
        // returns without effect; the import work lives in execute.
        String[] decoded = getDecodedStrings();
        boolean flag = AbstractSyncTask.controlFlag;
        if (decoded != null || flag || flag) {
            return;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Any non-null value, even an empty array, switches most methods to their fallback returns,
     * since they test only for null; passing null restores the normal paths.
     */
    public static void setStrings(String[] value) {
        AbstractSyncTask.decodedStrings = value;
    }

    /**
     * Most methods read this once at the start of a call and keep the value in a local, so a
     * change made during a call takes effect only on the next call.
     */
    public static String[] getDecodedStrings() {
        return decodedStrings;
    }
}
