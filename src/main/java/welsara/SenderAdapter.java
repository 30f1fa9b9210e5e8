/*
 * Wraps a Bukkit CommandSender behind the CommandSender2 interface, so the rest of the plugin can
 * read identity, permissions and presence, and can send messages, kicks, plugin messages and
 * commands, without touching the server API itself. The sender is held only through a weak
 * reference. Methods that need it fetch it again on each call, and a cleared reference becomes a
 * quiet no-op or a fallback value. The UUID, its string form and the IP address are resolved on
 * first request and cached in instance fields, while the name and the player and console flags are
 * captured once in the constructor. Most methods first check the plugin's ready or suspended state
 * and the shared halted flag, and answer null, false or nothing when either one blocks the call.
 * Formatted messages go to MessageRelay for players when it is available; otherwise one JSON field
 * is extracted and sent as plain text.
 */
package welsara;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.UUID;

import lombok.NonNull;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.Nullable;

/**
 * There is one instance per wrapped sender, built with the owning plugin so that server lookup,
 * main-thread scheduling and plugin messaging can go through it; the class is final and
 * package-private.
 */
final class SenderAdapter implements CommandSender2 {
    // Guard flags read by every member; the state-machine branches only run when phase is non-zero.
    protected static int phase = 0;
    /**
     * Each guarded method copies this into a local at entry, so a change made while a call is
     * running is not seen by that call; when it is set, calls return null, false or nothing.
     */
    protected static boolean halted = false;
    /**
     * Holds two strings decoded once in the static initializer: getUuidString treats a cached
     * string equal to keys[0] as unresolved, and parseJsonField reads the field named by keys[1].
     */
    private static String[] keys;
    /**
     * Owning plugin, used for the server instance, for scheduling work on the main thread and as
     * the source of plugin channel messages.
     */
    private final BukkitPlugin plugin;
    /**
     * Weak, so this adapter does not keep a departed sender reachable; get() may return null once
     * the referent is collected, and each method that uses it tests for that before calling
     * through. Because the field uses the raw type, every get() needs a cast.
     */
    private final WeakReference senderRef;
    /**
     * Starts as EMPTY_UUID and is replaced by the player's UUID on the first successful getUuid
     * call; non-players keep EMPTY_UUID for the life of the adapter.
     */
    private UUID uuid;
    /**
     * Filled lazily by getUuidString from getUuid().toString(); null means not yet computed.
     */
    private String uuidString;
    /**
     * Captured at construction so it stays readable after the weak reference clears; getName and
     * the fallback in getDisplayName both return it.
     */
    private final String name;
    /**
     * Cache for getIpAddress; it stays null for non-players and for addresses that could not be
     * resolved, so getAddress repeats the lookup on each call in those cases.
     */
    private String ipAddress;
    /**
     * Fixed at construction from instanceof Player on the sender passed in; casts to Player
     * elsewhere rely on this flag, since the weak reference can only ever hold that same object.
     */
    private final boolean isPlayer;
    /**
     * Set only for a non-player ConsoleCommandSender, so the two flags are never both true.
     */
    private final boolean isConsole;

    static {
        // Runs once when the class loads, before any constructor, so keys is filled before
        // getUuidString or parseJsonField can read it.
        initKeys();
    }

    /**
     * Captures what is cheap now and must outlive the sender (name and player/console type), and
     * leaves UUID and address lookup until they are first needed.
     */
    public SenderAdapter(BukkitPlugin plugin, CommandSender sender) {
        // Snapshot of plugin readiness used by the branches below, rather than asking the plugin
        // again.
        boolean ready = BukkitPlugin.isReady();
        int phase = SenderAdapter.phase;
        // EMPTY_UUID marks the UUID as unresolved; getUuid compares against it to decide whether
        // to ask the server.
        uuid = EMPTY_UUID;
        // A null here makes the first getUuidString call compute and store the string.
        uuidString = null;
        this.plugin = plugin;
        senderRef = new WeakReference<>(sender);
        l1: {
            // With phase at its initial zero this whole block is skipped and construction goes
            // straight to the sender fields.
            if (phase != 0) {
                int state;
                switch (phase) {
                    case 0:
                        {
                            int step = 4;
                            if (!ready) {
                                Debug.trace("");
                                state = 0;
                                break;
                            }
                            state = 9;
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
                    // Phase values other than 0 through 11 leave the block and continue with
                    // ordinary construction.
                    default:
                        break l1;
                }
                while (true) {
                    switch (state) {
                        case 0:
                            {
                                int step = 3;
                                state = 1;
                                continue;
                            }
                        case 1:
                            {
                                int step = 6;
                                if (!ready) {
                                    state = 2;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        case 2:
                            {
                                int step = 5;
                                if (!ready) {
                                    state = 3;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        case 3:
                            {
                                int step = 1;
                                if (!ready) {
                                    state = 4;
                                    continue;
                                }
                                state = 5;
                                continue;
                            }
                        case 4:
                            {
                                int step = 10;
                                if (!ready) {
                                    state = 5;
                                    continue;
                                }
                                state = 0;
                                continue;
                            }
                        case 5:
                            {
                                int step = 4;
                                if (!ready) {
                                    state = 6;
                                    continue;
                                }
                                state = 5;
                                continue;
                            }
                        case 6:
                            {
                                int step = 10;
                                if (!ready) {
                                    state = 7;
                                    continue;
                                }
                                state = 4;
                                continue;
                            }
                        case 7:
                            {
                                int step = 7;
                                if (!ready) {
                                    state = 8;
                                    continue;
                                }
                                state = 4;
                                continue;
                            }
                        case 8:
                            {
                                int step = 2;
                                if (!ready) {
                                    state = 9;
                                    continue;
                                }
                                state = 10;
                                continue;
                            }
                        case 9:
                            {
                                int step = 5;
                                if (!ready) {
                                    state = 10;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        default:
                            {
                                int step = 11;
                                state = 4;
                                continue;
                            }
                    }
                }
            }
        }
        // The instanceof result is computed once and reused, so the console test on the next lines
        // can exclude players.
        boolean player = sender instanceof Player;
        isPlayer = player;
        isConsole = !player && sender instanceof ConsoleCommandSender;
        // Read from the sender argument itself, not through the weak reference, so the name comes
        // from the live object passed in.
        name = sender.getName();
    }

    /**
     * Returns the UUID as text, computing it through getUuid on the first call and caching it; for
     * a non-player this is the EMPTY_UUID text, also cached. Returns null while suspended or when
     * halted is set.
     */
    @Override
    public String getUuidString() {
        boolean suspended = BukkitPlugin.isSuspended();
        boolean halted = SenderAdapter.halted;
        if (!suspended && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted && !halted) {
                String uuidString = this.uuidString;
                if (!halted && !halted) {
                    l1: {
                        try {
                            // Calling getClass() on the cached string works as a null test: a null
                            // cache throws NullPointerException into the catch below.
                            uuidString.getClass();
                        } catch (NullPointerException ex) {
                            // suspended is known to be false here, so a null cache always breaks
                            // out to the lookup at the end of the method.
                            if (!suspended) {
                                break l1;
                            }
                        }
                        if (halted) {
                            return null;
                        }
                        // A cached value equal to keys[0] is treated like an empty cache and falls
                        // through to be recomputed; any other cached value is returned as is.
                        if (!uuidString.equals(keys[0])) {
                            if (!halted) {
                                return uuidString;
                            }
                            return null;
                        }
                        if (halted) {
                            return null;
                        }
                    }
                    if (!halted) {
                        // Stores and returns in one step; for example, a player whose UUID is
                        // 123e4567-e89b-12d3-a456-426614174000 gets that 36-character string here
                        // and from the cache on every later call.
                        return this.uuidString = getUuid().toString();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Resolves the sender's UUID lazily. A cached value other than EMPTY_UUID is returned
     * directly. Otherwise, for a player whose reference is still live, Player.getUniqueId is read,
     * stored and returned. Non-players, a cleared reference or a null UUID from the server all
     * give back EMPTY_UUID without changing the field, so a player lookup is tried again on the
     * next call. Returns null while suspended or when halted is set.
     */
    @Override
    public @NonNull UUID getUuid() {
        boolean suspended = BukkitPlugin.isSuspended();
        boolean halted = SenderAdapter.halted;
        if (!suspended && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted) {
                l1: {
                    // Skipped while phase is zero; control then goes to the cache check further
                    // down.
                    if (phase != 0) {
                        if (!halted && !halted) {
                            int state;
                            l2: {
                                l3: {
                                    l4: {
                                        l5: {
                                            l6: {
                                                l7: {
                                                    l8: {
                                                        switch (phase) {
                                                            case 0:
                                                                state = 0;
                                                                break l2;
                                                            case 1:
                                                                break l6;
                                                            case 2:
                                                                if (!halted) {
                                                                    int step = 3;
                                                                    if (!halted) {
                                                                        state = 2;
                                                                        break l2;
                                                                    }
                                                                }
                                                                return null;
                                                            case 3:
                                                                state = 1;
                                                                break l2;
                                                            case 4:
                                                                if (!halted) {
                                                                    int step = 2;
                                                                    if (!halted) {
                                                                        break l7;
                                                                    }
                                                                }
                                                                return null;
                                                            case 5:
                                                                break;
                                                            case 6:
                                                                break l5;
                                                            case 7:
                                                                state = 2;
                                                                break l2;
                                                            case 8:
                                                                break l3;
                                                            case 9:
                                                                break l7;
                                                            case 10:
                                                                break l8;
                                                            case 11:
                                                                state = 3;
                                                                break l2;
                                                            case 12:
                                                                if (!halted) {
                                                                    int step = 8;
                                                                    if (!halted) {
                                                                        break;
                                                                    }
                                                                }
                                                                return null;
                                                            case 13:
                                                                while (!halted) {
                                                                    int step = 5;
                                                                    if (halted) {
                                                                        return null;
                                                                    }
                                                                }
                                                                return null;
                                                            case 14:
                                                                break l4;
                                                            // Phase values outside 0 through 14 go straight to
                                                            // the cache check.
                                                            default:
                                                                break l1;
                                                        }
                                                        if (halted) {
                                                            return null;
                                                        }
                                                        int step = 6;
                                                        if (halted) {
                                                            return null;
                                                        }
                                                    }
                                                    if (!halted) {
                                                        int step = 11;
                                                        if (!halted) {
                                                            break l6;
                                                        }
                                                    }
                                                    return null;
                                                }
                                                if (!halted) {
                                                    int step = 10;
                                                    if (!halted) {
                                                        state = 2;
                                                        break l2;
                                                    }
                                                }
                                                return null;
                                            }
                                            if (halted) {
                                                return null;
                                            }
                                            int step = 14;
                                            if (halted) {
                                                return null;
                                            }
                                        }
                                        if (halted) {
                                            return null;
                                        }
                                        int step = 5;
                                        if (halted) {
                                            return null;
                                        }
                                    }
                                    if (halted) {
                                        return null;
                                    }
                                    int step = 5;
                                    if (halted) {
                                        return null;
                                    }
                                }
                                if (halted) {
                                    return null;
                                }
                                int step = 3;
                                if (halted) {
                                    return null;
                                }
                                state = 3;
                            }
                            while (true) {
                                switch (state) {
                                    case 0:
                                        if (!halted) {
                                            int step = 0;
                                            if (!halted) {
                                                state = 2;
                                                continue;
                                            }
                                        }
                                        return null;
                                    case 1:
                                        if (!halted) {
                                            int step = 7;
                                            if (!halted) {
                                                state = 0;
                                                continue;
                                            }
                                        }
                                        return null;
                                    case 2:
                                        if (!halted) {
                                            int step = 4;
                                            if (!halted) {
                                                state = 3;
                                                continue;
                                            }
                                        }
                                        return null;
                                    default:
                                        if (!halted) {
                                            int step = 7;
                                            if (!halted) {
                                                state = 1;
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
                if (!halted && !halted) {
                    UUID uuid = this.uuid;
                    if (!halted && !halted) {
                        l11: {
                            // EMPTY_UUID means unresolved or not a player; any other value was
                            // stored by an earlier successful lookup and is returned at the end.
                            if (uuid.equals(EMPTY_UUID)) {
                                if (halted || halted) {
                                    return null;
                                }
                                // Only players are looked up; for any other sender the EMPTY_UUID
                                // held in uuid is returned unchanged.
                                if (this.isPlayer) {
                                    if (!halted && !halted) {
                                        // Fetched again from the weak reference on each miss; it
                                        // may be null if the player object has been collected.
                                        CommandSender sender = (CommandSender) senderRef.get();
                                        if (!halted && !halted) {
                                            try {
                                                // getClass() works as a null test here; a null
                                                // sender lands in the catch.
                                                sender.getClass();
                                            } catch (NullPointerException ex) {
                                                // suspended is false on this path, so a cleared
                                                // reference always leaves l11 and returns the
                                                // unresolved EMPTY_UUID.
                                                if (!suspended) {
                                                    break l11;
                                                }
                                            }
                                            if (!halted && !halted) {
                                                // The cast relies on isPlayer, which was set from
                                                // instanceof Player on the same object the weak
                                                // reference holds.
                                                UUID uniqueId = ((Player) sender).getUniqueId();
                                                if (!halted && !halted) {
                                                    try {
                                                        uniqueId.getClass();
                                                    } catch (NullPointerException ex) {
                                                        // A null UUID from the server also falls back to
                                                        // EMPTY_UUID and is not cached.
                                                        if (!suspended) {
                                                            break l11;
                                                        }
                                                    }
                                                    if (!halted && !halted) {
                                                        // After this store, later calls take the early
                                                        // return and never touch the weak reference again,
                                                        // even after it clears.
                                                        this.uuid = uniqueId;
                                                        if (!halted && !halted) {
                                                            return uniqueId;
                                                        }
                                                    }
                                                    return null;
                                                }
                                            }
                                            return null;
                                        }
                                    }
                                    return null;
                                }
                            }
                        }
                        if (!halted) {
                            return uuid;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the name captured at construction, so it keeps working after the sender is
     * collected; returns null while suspended or when halted is set.
     */
    @Override
    public String getName() {
        boolean suspended = BukkitPlugin.isSuspended();
        boolean halted = SenderAdapter.halted;
        if (suspended || halted || halted) {
            return null;
        }
        return name;
    }

    /**
     * Players get their server display name; other senders, and a player whose reference has
     * cleared, fall back to the captured name. Returns null while suspended or when halted is set.
     */
    @Override
    public String getDisplayName() {
        boolean suspended = BukkitPlugin.isSuspended();
        boolean halted = SenderAdapter.halted;
        if (!suspended && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted && !halted) {
                // Fetched before the phase branch, so the null test and the display-name call
                // further down both use this one reference.
                CommandSender sender = (CommandSender) senderRef.get();
                if (!halted) {
                    l1: {
                        if (phase != 0) {
                            if (!halted && !halted) {
                                l2: {
                                    l3: {
                                        switch (phase) {
                                            case 0:
                                                break l3;
                                            case 1:
                                                if (!halted) {
                                                    int step = 5;
                                                    if (!halted) {
                                                        break l3;
                                                    }
                                                }
                                                return null;
                                            case 2:
                                                if (!halted) {
                                                    int step = 0;
                                                    if (!halted) {
                                                        break;
                                                    }
                                                }
                                                return null;
                                            case 3:
                                                break l2;
                                            case 4:
                                                if (!halted) {
                                                    int step = 5;
                                                    if (!halted) {
                                                        break l3;
                                                    }
                                                }
                                                return null;
                                            case 5:
                                                break;
                                            case 6:
                                                while (!halted) {
                                                    int step = 5;
                                                    if (halted) {
                                                        return null;
                                                    }
                                                }
                                                return null;
                                            // Phase values outside 0 through 6 leave the block and
                                            // continue to the display-name lookup.
                                            default:
                                                break l1;
                                        }
                                        while (!halted) {
                                            int step = 0;
                                            if (halted) {
                                                return null;
                                            }
                                        }
                                        return null;
                                    }
                                    if (halted) {
                                        return null;
                                    }
                                    int step = 0;
                                    if (halted) {
                                        return null;
                                    }
                                }
                                while (!halted) {
                                    int step = 0;
                                    if (halted) {
                                        return null;
                                    }
                                }
                            }
                            return null;
                        }
                    }
                    if (!halted && !halted) {
                        try {
                            // getClass() works as a null test on the fetched sender.
                            sender.getClass();
                        } catch (NullPointerException ex) {
                            if (!halted) {
                                // A collected sender falls back to the name captured at
                                // construction rather than returning null.
                                return name;
                            }
                            return null;
                        }
                        if (!halted) {
                            if (this.isPlayer) {
                                if (!halted) {
                                    // The cast is backed by isPlayer, which was set from
                                    // instanceof Player on this same referent.
                                    return ((Player) sender).getDisplayName();
                                }
                            } else if (!halted) {
                                // Non-players go through getName, which checks the plugin and
                                // halted state again before returning the stored name.
                                return getName();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Forwards plain text to the live sender; if the weak reference has cleared, the message is
     * dropped without error. Nothing is sent while suspended or when halted is set.
     */
    @Override
    public void sendMessage(String message) {
        boolean suspended = BukkitPlugin.isSuspended();
        boolean halted = SenderAdapter.halted;
        if (!suspended && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted && !halted) {
                CommandSender sender = (CommandSender) senderRef.get();
                if (!halted && !halted) {
                    try {
                        // getClass() works as a null test; both catch branches simply return.
                        sender.getClass();
                    } catch (NullPointerException ex) {
                        if (!halted) {
                            return;
                        }
                        return;
                    }
                    if (!halted) {
                        // Delivery happens before the phase branch below, so it does not depend on
                        // the value phase holds.
                        sender.sendMessage(message);
                        if (!halted && !halted) {
                            l1: {
                                if (phase != 0) {
                                    if (!halted && !halted) {
                                        l2: {
                                            l3: {
                                                int state;
                                                switch (phase) {
                                                    case 0:
                                                        break l3;
                                                    case 1:
                                                        state = 0;
                                                        break;
                                                    case 2:
                                                        state = 1;
                                                        break;
                                                    case 3:
                                                        if (!halted) {
                                                            int step = 6;
                                                            if (!halted) {
                                                                state = 0;
                                                                break;
                                                            }
                                                        }
                                                        return;
                                                    case 4:
                                                        if (!halted) {
                                                            int step = 5;
                                                            if (!halted) {
                                                                break l3;
                                                            }
                                                        }
                                                        return;
                                                    case 5:
                                                        state = 2;
                                                        break;
                                                    case 6:
                                                        break l2;
                                                    // Phase values outside 0 through 6 leave the block
                                                    // and the method returns.
                                                    default:
                                                        break l1;
                                                }
                                                while (true) {
                                                    switch (state) {
                                                        case 0:
                                                            if (!halted) {
                                                                int step = 4;
                                                                if (!halted) {
                                                                    state = 1;
                                                                    continue;
                                                                }
                                                            }
                                                            return;
                                                        case 1:
                                                            if (!halted) {
                                                                int step = 3;
                                                                if (!halted) {
                                                                    state = 2;
                                                                    continue;
                                                                }
                                                            }
                                                            return;
                                                        default:
                                                            if (!halted) {
                                                                int step = 2;
                                                                if (!halted) {
                                                                    state = 0;
                                                                    continue;
                                                                }
                                                            }
                                                            return;
                                                    }
                                                }
                                            }
                                            if (halted) {
                                                return;
                                            }
                                            int step = 5;
                                            if (halted) {
                                                return;
                                            }
                                        }
                                        while (!halted) {
                                            int step = 4;
                                            if (halted) {
                                                return;
                                            }
                                        }
                                    }
                                    return;
                                }
                            }
                            if (!halted) {
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delivers a JSON-formatted message. Players receive it through MessageRelay when it reports
     * available; otherwise one field is extracted with parseJsonField and that text is sent
     * through sendMessage. Console and other non-player senders always take the extraction path. A
     * cleared reference drops the message.
     */
    @Override
    public void sendFormattedMessage(String message) {
        boolean suspended = BukkitPlugin.isSuspended();
        boolean halted = SenderAdapter.halted;
        if (!suspended && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted && !halted) {
                CommandSender sender = (CommandSender) senderRef.get();
                if (!halted && !halted) {
                    try {
                        // getClass() works as a null test; a cleared reference ends the call
                        // before anything is sent.
                        sender.getClass();
                    } catch (NullPointerException ex) {
                        if (!halted) {
                            return;
                        }
                        return;
                    }
                    if (!halted) {
                        if (this.isPlayer) {
                            if (halted || halted) {
                                return;
                            }
                            // The cast follows the isPlayer check and refers to the object fetched
                            // a few lines above.
                            Player player = (Player) sender;
                            if (halted || halted) {
                                return;
                            }
                            // Availability is asked on every call, so if it changes while the
                            // server runs, the next message follows the new answer.
                            if (MessageRelay.isAvailable()) {
                                if (halted || halted) {
                                    return;
                                }
                                // The whole JSON text is handed over unchanged; the relay decides
                                // how it is rendered.
                                MessageRelay.send(player, message);
                                if (halted) {
                                    return;
                                }
                            } else {
                                if (halted) {
                                    return;
                                }
                                // Fallback for players: only the text under keys[1] is kept, and
                                // any exception from parsing or from its casts propagates out of
                                // this method.
                                sendMessage(parseJsonField(message));
                                if (halted) {
                                    return;
                                }
                            }
                            if (halted) {
                                return;
                            }
                        } else {
                            if (halted) {
                                return;
                            }
                            // Non-player senders get only the extracted text, passed through the
                            // same sendMessage path as plain messages.
                            sendMessage(parseJsonField(message));
                            if (halted) {
                                return;
                            }
                        }
                        if (!halted) {
                            l1: {
                                if (phase != 0) {
                                    if (!halted && !halted) {
                                        int state;
                                        l2: {
                                            l3: {
                                                l4: {
                                                    l5: {
                                                        l6: {
                                                            l7: {
                                                                l8: {
                                                                    l9: {
                                                                        l10: {
                                                                            switch (phase) {
                                                                                case 0:
                                                                                    if (!halted) {
                                                                                        int step = 14;
                                                                                        if (!halted) {
                                                                                            state = 1;
                                                                                            break l2;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 1:
                                                                                    break l5;
                                                                                case 2:
                                                                                    break l4;
                                                                                case 3:
                                                                                    state = 0;
                                                                                    break l2;
                                                                                case 4:
                                                                                    break l10;
                                                                                case 5:
                                                                                    break l7;
                                                                                case 6:
                                                                                    state = 1;
                                                                                    break l2;
                                                                                case 7:
                                                                                    state = 2;
                                                                                    break l2;
                                                                                case 8:
                                                                                    break;
                                                                                case 9:
                                                                                    if (!halted) {
                                                                                        int step = 8;
                                                                                        if (!halted) {
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 10:
                                                                                    if (!halted) {
                                                                                        int step = 4;
                                                                                        if (!halted) {
                                                                                            break l10;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 11:
                                                                                    if (!halted) {
                                                                                        int step = 14;
                                                                                        if (!halted) {
                                                                                            break l4;
                                                                                        }
                                                                                    }
                                                                                    return;
                                                                                case 12:
                                                                                    break l3;
                                                                                case 13:
                                                                                    break l6;
                                                                                case 14:
                                                                                    break l8;
                                                                                case 15:
                                                                                    break l9;
                                                                                // Phase values outside 0 through 15 leave the block
                                                                                // and the method returns.
                                                                                default:
                                                                                    break l1;
                                                                            }
                                                                            if (!halted) {
                                                                                int step = 0;
                                                                                if (!halted) {
                                                                                    break l3;
                                                                                }
                                                                            }
                                                                            return;
                                                                        }
                                                                        if (halted) {
                                                                            return;
                                                                        }
                                                                        int step = 1;
                                                                        if (halted) {
                                                                            return;
                                                                        }
                                                                    }
                                                                    if (halted) {
                                                                        return;
                                                                    }
                                                                    int step = 8;
                                                                    if (halted) {
                                                                        return;
                                                                    }
                                                                }
                                                                if (halted) {
                                                                    return;
                                                                }
                                                                int step = 13;
                                                                if (halted) {
                                                                    return;
                                                                }
                                                            }
                                                            if (halted) {
                                                                return;
                                                            }
                                                            int step = 10;
                                                            if (halted) {
                                                                return;
                                                            }
                                                        }
                                                        if (halted) {
                                                            return;
                                                        }
                                                        int step = 5;
                                                        if (halted) {
                                                            return;
                                                        }
                                                    }
                                                    if (halted) {
                                                        return;
                                                    }
                                                    int step = 7;
                                                    if (halted) {
                                                        return;
                                                    }
                                                }
                                                if (halted) {
                                                    return;
                                                }
                                                int step = 2;
                                                if (halted) {
                                                    return;
                                                }
                                            }
                                            while (!halted) {
                                                int step = 8;
                                                if (halted) {
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                        while (true) {
                                            switch (state) {
                                                case 0:
                                                    if (!halted) {
                                                        int step = 11;
                                                        if (!halted) {
                                                            state = 2;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                                case 1:
                                                    if (!halted) {
                                                        int step = 9;
                                                        if (!halted) {
                                                            state = 0;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                                default:
                                                    if (!halted) {
                                                        int step = 5;
                                                        if (!halted) {
                                                            state = 1;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                            }
                                        }
                                    }
                                    return;
                                }
                            }
                            if (!halted) {
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null permission is granted. Otherwise the live sender's own check decides, and a cleared
     * reference, or a suspended or halted state, answers false.
     */
    @Override
    public boolean hasPermission(@Nullable String permission) {
        boolean suspended = BukkitPlugin.isSuspended();
        boolean halted = SenderAdapter.halted;
        if (!suspended && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted && !halted) {
                try {
                    // getClass() works as a null test; for example, hasPermission(null) returns
                    // true here before the sender is even fetched.
                    permission.getClass();
                } catch (NullPointerException ex) {
                    if (!halted) {
                        return true;
                    }
                    return false;
                }
                if (!halted) {
                    CommandSender sender = (CommandSender) senderRef.get();
                    if (!halted && !halted) {
                        l1: {
                            try {
                                sender.getClass();
                            } catch (NullPointerException ex) {
                                // suspended is false on this path, so a collected sender always
                                // breaks out to the false at the end.
                                if (!suspended) {
                                    break l1;
                                }
                            }
                            if (halted) {
                                return false;
                            }
                            // Delegates to the wrapped sender; true comes back only when it grants
                            // the given node.
                            if (sender.hasPermission(permission)) {
                                if (!halted) {
                                    return true;
                                }
                                return false;
                            }
                        }
                        if (!halted) {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only for a player whose reference is still live and whom the server reports online;
     * non-players, cleared references and suspended or halted states answer false.
     */
    @Override
    public boolean isOnline() {
        boolean suspended = BukkitPlugin.isSuspended();
        boolean halted = SenderAdapter.halted;
        if (!suspended && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted && !halted) {
                CommandSender sender = (CommandSender) senderRef.get();
                if (!halted) {
                    l1: {
                        if (phase != 0) {
                            if (!halted && !halted) {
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
                                        if (!halted) {
                                            int step = 2;
                                            if (!halted) {
                                                state = 3;
                                                break;
                                            }
                                        }
                                        return false;
                                    case 5:
                                        if (!halted) {
                                            int step = 2;
                                            if (!halted) {
                                                state = 3;
                                                break;
                                            }
                                        }
                                        return false;
                                    // Phase values outside 0 through 5 leave the block and go on
                                    // to the player check.
                                    default:
                                        break l1;
                                }
                                while (true) {
                                    switch (state) {
                                        case 0:
                                            if (!halted) {
                                                int step = 1;
                                                if (!halted) {
                                                    state = 2;
                                                    continue;
                                                }
                                            }
                                            return false;
                                        case 1:
                                            if (!halted) {
                                                int step = 4;
                                                if (!halted) {
                                                    state = 0;
                                                    continue;
                                                }
                                            }
                                            return false;
                                        case 2:
                                            if (!halted) {
                                                int step = 4;
                                                if (!halted) {
                                                    state = 3;
                                                    continue;
                                                }
                                            }
                                            return false;
                                        default:
                                            if (!halted) {
                                                int step = 5;
                                                if (!halted) {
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
                    if (!halted && !halted) {
                        l2: {
                            // Non-player senders never count as online here; they fall to the
                            // false at the end.
                            if (this.isPlayer) {
                                if (halted) {
                                    return false;
                                }
                                try {
                                    sender.getClass();
                                } catch (NullPointerException ex) {
                                    // suspended is false on this path, so a collected player
                                    // always breaks out to the false at the end.
                                    if (!suspended) {
                                        break l2;
                                    }
                                }
                                if (halted) {
                                    return false;
                                }
                                // Asked on every call rather than cached, since a player's online
                                // state changes over time.
                                if (((Player) sender).isOnline()) {
                                    if (!halted) {
                                        return true;
                                    }
                                    return false;
                                }
                            }
                        }
                        if (!halted) {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Kicks a player with the given reason, directly when called on the server's primary thread
     * and otherwise by handing a KickTask to the plugin's sync runner. Non-players and cleared
     * references are ignored. This method is gated on the plugin being ready, unlike most of the
     * others, which are gated on it not being suspended.
     */
    @Override
    public void kickPlayer(String reason) {
        boolean ready = BukkitPlugin.isReady();
        boolean halted = SenderAdapter.halted;
        if (ready && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted && !halted) {
                CommandSender sender = (CommandSender) senderRef.get();
                if (!halted && !halted) {
                    try {
                        // getClass() works as a null test; a cleared reference ends the call
                        // without a kick.
                        sender.getClass();
                    } catch (NullPointerException ex) {
                        if (!halted) {
                            return;
                        }
                        return;
                    }
                    if (!halted) {
                        if (this.isPlayer) {
                            if (halted || halted) {
                                return;
                            }
                            l1: {
                                if (phase != 0) {
                                    if (!halted && !halted) {
                                        int state;
                                        l2: {
                                            int subState;
                                            switch (phase) {
                                                case 0:
                                                    state = 0;
                                                    break l2;
                                                case 1:
                                                    state = 1;
                                                    break l2;
                                                case 2:
                                                    state = 2;
                                                    break l2;
                                                case 3:
                                                    if (!halted) {
                                                        int step = 8;
                                                        if (!halted) {
                                                            state = 6;
                                                            break l2;
                                                        }
                                                    }
                                                    return;
                                                case 4:
                                                    state = 3;
                                                    break l2;
                                                case 5:
                                                    subState = 0;
                                                    break;
                                                case 6:
                                                    state = 4;
                                                    break l2;
                                                case 7:
                                                    subState = 1;
                                                    break;
                                                case 8:
                                                    subState = 2;
                                                    break;
                                                case 9:
                                                    if (!halted) {
                                                        int step = 5;
                                                        if (!halted) {
                                                            state = 0;
                                                            break l2;
                                                        }
                                                    }
                                                    return;
                                                case 10:
                                                    subState = 3;
                                                    break;
                                                case 11:
                                                    state = 5;
                                                    break l2;
                                                case 12:
                                                    state = 6;
                                                    break l2;
                                                // Phase values outside 0 through 12 leave the block
                                                // and continue to the kick itself.
                                                default:
                                                    break l1;
                                            }
                                            while (true) {
                                                switch (subState) {
                                                    case 0:
                                                        if (!halted) {
                                                            int step = 4;
                                                            if (!halted) {
                                                                subState = 1;
                                                                continue;
                                                            }
                                                        }
                                                        return;
                                                    case 1:
                                                        if (!halted) {
                                                            int step = 6;
                                                            if (!halted) {
                                                                subState = 2;
                                                                continue;
                                                            }
                                                        }
                                                        return;
                                                    case 2:
                                                        if (!halted) {
                                                            int step = 4;
                                                            if (!halted) {
                                                                subState = 3;
                                                                continue;
                                                            }
                                                        }
                                                        return;
                                                    default:
                                                        if (!halted) {
                                                            int step = 10;
                                                            if (!halted) {
                                                                subState = 0;
                                                                continue;
                                                            }
                                                        }
                                                        return;
                                                }
                                            }
                                        }
                                        while (true) {
                                            switch (state) {
                                                case 0:
                                                    if (!halted) {
                                                        int step = 6;
                                                        if (!halted) {
                                                            state = 4;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                                case 1:
                                                    if (!halted) {
                                                        int step = 11;
                                                        if (!halted) {
                                                            state = 5;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                                case 2:
                                                    if (!halted) {
                                                        int step = 8;
                                                        if (!halted) {
                                                            state = 0;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                                case 3:
                                                    if (!halted) {
                                                        int step = 8;
                                                        if (!halted) {
                                                            state = 1;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                                case 4:
                                                    if (!halted) {
                                                        int step = 2;
                                                        if (!halted) {
                                                            state = 6;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                                case 5:
                                                    if (!halted) {
                                                        int step = 0;
                                                        if (!halted) {
                                                            state = 2;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                                default:
                                                    if (!halted) {
                                                        int step = 7;
                                                        if (!halted) {
                                                            state = 3;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                            }
                                        }
                                    }
                                    return;
                                }
                            }
                            if (halted) {
                                return;
                            }
                            // The cast follows the isPlayer check above and uses the same fetched
                            // reference.
                            Player player = (Player) sender;
                            if (halted || halted) {
                                return;
                            }
                            // Checked on each call, so the adapter can be used from other threads:
                            // off the primary thread the kick is queued, and this method returns
                            // before it takes place.
                            if (this.plugin.getServer().isPrimaryThread()) {
                                if (halted || halted) {
                                    return;
                                }
                                // Immediate: the kick has been issued by the time this call
                                // returns.
                                player.kickPlayer(reason);
                                if (halted) {
                                    return;
                                }
                            } else {
                                if (halted) {
                                    return;
                                }
                                // Kicking has to happen on the server thread.
                                this.plugin.runSync(new KickTask(this, player, reason));
                                if (halted) {
                                    return;
                                }
                            }
                        }
                        if (!halted) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the console flag fixed at construction; answers false while the plugin is not ready
     * or when halted is set.
     */
    @Override
    public boolean isConsole() {
        boolean ready = BukkitPlugin.isReady();
        boolean halted = SenderAdapter.halted;
        if (!ready || halted || halted) {
            return false;
        }
        return isConsole;
    }

    /**
     * Sends raw bytes on a plugin channel through the player's connection, with this plugin as the
     * source; non-player senders and cleared references send nothing.
     */
    @Override
    public void sendPluginMessage(String channel, byte[] data) {
        boolean suspended = BukkitPlugin.isSuspended();
        boolean halted = SenderAdapter.halted;
        if (!suspended && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted && !halted) {
                CommandSender sender = (CommandSender) senderRef.get();
                if (!halted && !halted) {
                    try {
                        // getClass() works as a null test; a cleared reference ends the call.
                        sender.getClass();
                    } catch (NullPointerException ex) {
                        if (!halted) {
                            return;
                        }
                        return;
                    }
                    if (!halted) {
                        // Only players carry a connection for plugin channel messages; for other
                        // senders the call does nothing.
                        if (this.isPlayer) {
                            if (halted || halted) {
                                return;
                            }
                            ((Player) sender).sendPluginMessage(plugin, channel, data);
                            if (halted) {
                                return;
                            }
                        }
                        if (!halted) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the textual IP of a player's connection, or null for a non-player, a missing socket
     * address or an unresolved InetAddress. getAddress calls it on a cache miss and stores the
     * result.
     */
    private final String getIpAddress(CommandSender sender) {
        boolean ready = BukkitPlugin.isReady();
        boolean halted = SenderAdapter.halted;
        if (ready && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted && !halted) {
                l1: {
                    // Only players have a network address; other senders drop to the null return
                    // near the end.
                    if (sender instanceof Player) {
                        if (!halted && !halted) {
                            // Tested for null next; a null socket address ends in a null result.
                            InetSocketAddress socketAddress = ((Player) sender).getAddress();
                            if (!halted && !halted) {
                                try {
                                    socketAddress.getClass();
                                } catch (NullPointerException ex) {
                                    // ready is true on this path, so a null socket address always
                                    // breaks out to the null return.
                                    if (ready) {
                                        break l1;
                                    }
                                }
                                if (!halted && !halted) {
                                    // An unresolved InetSocketAddress yields a null InetAddress,
                                    // which is also mapped to null by the test that follows.
                                    InetAddress inetAddress = socketAddress.getAddress();
                                    if (!halted && !halted) {
                                        try {
                                            inetAddress.getClass();
                                        } catch (NullPointerException ex) {
                                            // ready is true on this path, so a null InetAddress
                                            // always breaks out to the null return.
                                            if (ready) {
                                                break l1;
                                            }
                                        }
                                        if (!halted && !halted) {
                                            l2: {
                                                if (phase != 0) {
                                                    if (!halted && !halted) {
                                                        int state;
                                                        l3: {
                                                            switch (phase) {
                                                                case 0:
                                                                    state = 0;
                                                                    break l3;
                                                                case 1:
                                                                    while (!halted) {
                                                                        int step = 10;
                                                                        if (halted) {
                                                                            return null;
                                                                        }
                                                                    }
                                                                    return null;
                                                                case 2:
                                                                    if (!halted) {
                                                                        int step = 3;
                                                                        if (!halted) {
                                                                            state = 4;
                                                                            break l3;
                                                                        }
                                                                    }
                                                                    return null;
                                                                case 3:
                                                                    break;
                                                                case 4:
                                                                    if (!halted) {
                                                                        int step = 10;
                                                                        if (!halted) {
                                                                            state = 2;
                                                                            break l3;
                                                                        }
                                                                    }
                                                                    return null;
                                                                case 5:
                                                                    state = 1;
                                                                    break l3;
                                                                case 6:
                                                                    state = 2;
                                                                    break l3;
                                                                case 7:
                                                                    state = 3;
                                                                    break l3;
                                                                case 8:
                                                                    state = 4;
                                                                    break l3;
                                                                case 9:
                                                                    if (!halted) {
                                                                        int step = 6;
                                                                        if (!halted) {
                                                                            break;
                                                                        }
                                                                    }
                                                                    return null;
                                                                case 10:
                                                                    if (!halted) {
                                                                        int step = 6;
                                                                        if (!halted) {
                                                                            state = 1;
                                                                            break l3;
                                                                        }
                                                                    }
                                                                    return null;
                                                                // Phase values outside 0 through 10 leave the block
                                                                // and go on to format the address.
                                                                default:
                                                                    break l2;
                                                            }
                                                            if (halted) {
                                                                return null;
                                                            }
                                                            int step = 6;
                                                            if (halted) {
                                                                return null;
                                                            }
                                                            state = 4;
                                                        }
                                                        while (true) {
                                                            switch (state) {
                                                                case 0:
                                                                    if (!halted) {
                                                                        int step = 1;
                                                                        if (!halted) {
                                                                            state = 2;
                                                                            continue;
                                                                        }
                                                                    }
                                                                    return null;
                                                                case 1:
                                                                    if (!halted) {
                                                                        int step = 0;
                                                                        if (!halted) {
                                                                            state = 3;
                                                                            continue;
                                                                        }
                                                                    }
                                                                    return null;
                                                                case 2:
                                                                    if (!halted) {
                                                                        int step = 1;
                                                                        if (!halted) {
                                                                            state = 4;
                                                                            continue;
                                                                        }
                                                                    }
                                                                    return null;
                                                                case 3:
                                                                    if (!halted) {
                                                                        int step = 0;
                                                                        if (!halted) {
                                                                            state = 0;
                                                                            continue;
                                                                        }
                                                                    }
                                                                    return null;
                                                                default:
                                                                    if (!halted) {
                                                                        int step = 10;
                                                                        if (!halted) {
                                                                            state = 1;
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
                                            if (!halted) {
                                                return inetAddress.getHostAddress();
                                            }
                                        }
                                        return null;
                                    }
                                }
                                return null;
                            }
                        }
                        return null;
                    }
                }
                if (!halted) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Once the plugin is ready and halted is clear, returns the player flag fixed at construction.
     */
    @Override
    public boolean isPlayer() {
        boolean ready = BukkitPlugin.isReady();
        boolean halted = SenderAdapter.halted;
        if (!ready || halted || halted) {
            return true;
        }
        return isPlayer;
    }

    /**
     * No prefix is supplied for these senders; both paths return null.
     */
    @Override
    public @Nullable String getMessagePrefix() {
        boolean ready = BukkitPlugin.isReady();
        boolean halted = SenderAdapter.halted;
        if (!ready || halted || halted) {
            return null;
        }
        return null;
    }

    /**
     * Parses the text as a JSON object and returns the string stored under the field named by
     * keys[1]. While the plugin is not ready, or when halted is set, it returns null without
     * parsing. Any exception from parsing or from the casts is rethrown to the caller.
     */
    private final String parseJsonField(String json) {
        boolean ready = BukkitPlugin.isReady();
        boolean halted = SenderAdapter.halted;
        if (ready && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted) {
                int state;
                l1: {
                    l2: {
                        l3: {
                            l4: {
                                try {
                                    if (halted) {
                                        return null;
                                    }
                                    // The cast expects the top-level value to be an object; any
                                    // other kind of value raises ClassCastException, which the
                                    // catch below rethrows.
                                    JsonObject jsonObj = (JsonObject) new JsonParser().parse(json);
                                    if (halted || halted) {
                                        return null;
                                    }
                                    if (phase != 0) {
                                        if (halted || halted) {
                                            return null;
                                        }
                                        switch (phase) {
                                            case 0:
                                                break l2;
                                            case 1:
                                                state = 1;
                                                break l1;
                                            case 2:
                                                break l4;
                                            case 3:
                                                break l3;
                                            // Phase values outside 0 through 3 fall out of the
                                            // switch and read the field as usual.
                                            default:
                                                break;
                                        }
                                    }
                                    if (halted) {
                                        return null;
                                    }
                                    // The stored value must itself be a string; a value of another
                                    // type under that key fails the cast and is rethrown.
                                    return (String) jsonObj.get(keys[1]);
                                } catch (Throwable ex) {
                                    // halted was read as false at entry, so every caught exception
                                    // is rethrown from here.
                                    if (!halted && !halted) {
                                        throw ex;
                                    }
                                    return null;
                                }
                            }
                            if (halted) {
                                return null;
                            }
                            int step = 2;
                            if (halted) {
                                return null;
                            }
                        }
                        while (!halted) {
                            int step = 3;
                            if (halted) {
                                return null;
                            }
                        }
                        return null;
                    }
                    state = 0;
                }
                while (true) {
                    if (state != 0) {
                        if (!halted) {
                            int step = 3;
                            if (!halted) {
                                state = 0;
                                continue;
                            }
                        }
                        return null;
                    }
                    if (halted) {
                        return null;
                    }
                    int step = 2;
                    if (halted) {
                        break;
                    }
                    state = 1;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Runs the command line through the server's dispatcher as if the wrapped sender had issued
     * it; a cleared reference means nothing runs, and nothing runs while suspended or when halted
     * is set.
     */
    @Override
    public void dispatchCommand(String command) {
        boolean suspended = BukkitPlugin.isSuspended();
        boolean halted = SenderAdapter.halted;
        if (!suspended && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted && !halted) {
                CommandSender sender = (CommandSender) senderRef.get();
                if (!halted && !halted) {
                    try {
                        // getClass() works as a null test; with the sender gone the command is
                        // never dispatched, and with phase at zero the catch path returns at once.
                        sender.getClass();
                    } catch (NullPointerException ex) {
                        if (!halted) {
                            l1: {
                                if (phase != 0) {
                                    if (!halted && !halted) {
                                        int state;
                                        l2: {
                                            switch (phase) {
                                                case 0:
                                                    state = 0;
                                                    break l2;
                                                case 1:
                                                    if (!halted) {
                                                        int step = 1;
                                                        if (!halted) {
                                                            break;
                                                        }
                                                    }
                                                    return;
                                                case 2:
                                                    break;
                                                case 3:
                                                    state = 1;
                                                    break l2;
                                                case 4:
                                                    if (!halted) {
                                                        int step = 4;
                                                        if (!halted) {
                                                            state = 2;
                                                            break l2;
                                                        }
                                                    }
                                                    return;
                                                case 5:
                                                    state = 2;
                                                    break l2;
                                                case 6:
                                                    state = 3;
                                                    break l2;
                                                // Phase values outside 0 through 6 leave the block
                                                // and the method returns without dispatching.
                                                default:
                                                    break l1;
                                            }
                                            while (!halted) {
                                                int step = 4;
                                                if (halted) {
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                        while (true) {
                                            switch (state) {
                                                case 0:
                                                    if (!halted) {
                                                        int step = 5;
                                                        if (!halted) {
                                                            state = 1;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                                case 1:
                                                    if (!halted) {
                                                        int step = 5;
                                                        if (!halted) {
                                                            state = 2;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                                case 2:
                                                    if (!halted) {
                                                        int step = 5;
                                                        if (!halted) {
                                                            state = 3;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                                default:
                                                    if (!halted) {
                                                        int step = 4;
                                                        if (!halted) {
                                                            state = 0;
                                                            continue;
                                                        }
                                                    }
                                                    return;
                                            }
                                        }
                                    }
                                    return;
                                }
                            }
                            if (!halted) {
                                return;
                            }
                        }
                        return;
                    }
                    if (!halted) {
                        // Passes the live sender, so the command runs under that sender's
                        // identity.
                        this.plugin.getServer().dispatchCommand(sender, command);
                        if (!halted && !halted) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposes the wrapped Bukkit sender as Object, or null once it has been collected, while the
     * plugin is not ready or when halted is set.
     */
    @Override
    public Object getSender() {
        boolean ready = BukkitPlugin.isReady();
        boolean halted = SenderAdapter.halted;
        if (!ready || halted || halted) {
            return null;
        }
        return senderRef.get();
    }

    /** A player is not shown the players that the server hides from them. */
    @Override
    public boolean canSee(CommandSender2 other) {
        // If either side's getSender is not a Player, including a null from a cleared reference or
        // from the gating in getSender, the answer is true; for example, the console sees every
        // player. Only two live players defer to Player.canSee.
        return !(getSender() instanceof Player viewer && other.getSender() instanceof Player seen) || viewer.canSee(seen);
    }

    /**
     * Returns the cached IP text and resolves it through getIpAddress on the first call. A null
     * result looks the same as a value not yet looked up, so non-players and unresolved players
     * repeat the lookup on every call. A cleared reference returns null and leaves the cache
     * untouched.
     */
    @Override
    public String getAddress() {
        boolean ready = BukkitPlugin.isReady();
        boolean halted = SenderAdapter.halted;
        if (ready && !halted) {
            int phase = SenderAdapter.phase;
            if (!halted && !halted) {
                String ipAddress = this.ipAddress;
                if (!halted && !halted) {
                    l1: {
                        try {
                            // getClass() works as a null test: a filled cache skips the catch and
                            // is returned at the end.
                            ipAddress.getClass();
                        } catch (NullPointerException ex) {
                            if (halted) {
                                return null;
                            }
                            l2: {
                                if (phase != 0) {
                                    if (!halted && !halted) {
                                        int state;
                                        l3: {
                                            l4: {
                                                switch (phase) {
                                                    case 0:
                                                        state = 0;
                                                        break l3;
                                                    case 1:
                                                        if (!halted) {
                                                            int step = 2;
                                                            if (!halted) {
                                                                state = 0;
                                                                break l3;
                                                            }
                                                        }
                                                        return null;
                                                    case 2:
                                                        state = 1;
                                                        break l3;
                                                    case 3:
                                                        if (!halted) {
                                                            int step = 7;
                                                            if (!halted) {
                                                                state = 2;
                                                                break l3;
                                                            }
                                                        }
                                                        return null;
                                                    case 4:
                                                        break l4;
                                                    case 5:
                                                        if (!halted) {
                                                            int step = 8;
                                                            if (!halted) {
                                                                state = 0;
                                                                break l3;
                                                            }
                                                        }
                                                        return null;
                                                    case 6:
                                                        if (!halted) {
                                                            int step = 6;
                                                            if (!halted) {
                                                                break;
                                                            }
                                                        }
                                                        return null;
                                                    case 7:
                                                        break;
                                                    case 8:
                                                        state = 2;
                                                        break l3;
                                                    // Phase values outside 0 through 8 leave the block
                                                    // and go on to the lookup below.
                                                    default:
                                                        break l2;
                                                }
                                                if (halted) {
                                                    return null;
                                                }
                                                int step = 5;
                                                if (halted) {
                                                    return null;
                                                }
                                            }
                                            while (!halted) {
                                                int step = 6;
                                                if (halted) {
                                                    return null;
                                                }
                                            }
                                            return null;
                                        }
                                        while (true) {
                                            switch (state) {
                                                case 0:
                                                    if (!halted) {
                                                        int step = 0;
                                                        if (!halted) {
                                                            state = 2;
                                                            continue;
                                                        }
                                                    }
                                                    return null;
                                                case 1:
                                                    if (!halted) {
                                                        int step = 7;
                                                        if (!halted) {
                                                            state = 0;
                                                            continue;
                                                        }
                                                    }
                                                    return null;
                                                default:
                                                    if (!halted) {
                                                        int step = 1;
                                                        if (!halted) {
                                                            state = 1;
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
                            if (halted || halted) {
                                return null;
                            }
                            // Fetched only on a cache miss; a cache hit never touches the weak
                            // reference.
                            CommandSender sender = (CommandSender) senderRef.get();
                            if (halted || halted) {
                                return null;
                            }
                            try {
                                sender.getClass();
                            } catch (NullPointerException inner) {
                                // ready is true here, so a cleared reference always leaves l1 and
                                // returns the cache, which is still null.
                                if (ready) {
                                    break l1;
                                }
                            }
                            if (halted || halted) {
                                return null;
                            }
                            // Writes the field and the local together, so the return below uses
                            // the fresh value.
                            this.ipAddress = ipAddress = getIpAddress(sender);
                            if (halted) {
                                return null;
                            }
                        }
                    }
                    if (!halted) {
                        return ipAddress;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fills keys with two strings produced by StringDecoder. It is called from the static
     * initializer, so it runs once at class load, before any constructor.
     */
    private static final void initKeys() {
        boolean halted = SenderAdapter.halted;
        if (!halted) {
            keys = new String[]{StringDecoder.decode("",
                    226669763), StringDecoder.decode("", 1020981975)};
            if (!halted) {
                return;
            }
        }
    }
}
