/*
 * Keeps an in-memory cache of punishments keyed by player UUID in a ConcurrentHashMap, plus an
 * on/off flag exposed through ToggleState. Entries are added by addSession, checked by
 * findSession, and pruned by removeMutesOf, forEachSession, clear or a failed lookup. Each
 * instance method, directly or through the one it delegates to, returns a neutral value (nothing,
 * false or null) when holder is non-null or halted is true, so the map is only touched while
 * holder is null and halted is false. dispatch and loadMute build tasks from the plugin reference
 * inherited from AbstractService.
 */
package welsara;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SessionManager extends AbstractService implements ToggleState {
    /**
     * Maps a player UUID to the Punishment cached for them; a second put for the same UUID
     * replaces the earlier punishment.
     */
    private ConcurrentHashMap sessions = new ConcurrentHashMap();
    /**
     * Backing flag for isActive and the ToggleState isEnabled/setEnabled pair; it starts false.
     */
    private boolean active;
    /**
     * Starts null; each guarded method bails out once it holds an array, so setHolder with a
     * non-null array stops the manager.
     */
    private static MessageSink[] holder;
    /**
     * Filled once by initLookup during class initialization; findSession uses its first element as
     * the prefix of a verbose log line.
     */
    private static String[] lookupTable;
    protected static int mode = 0;
    /**
     * When true, each guarded method returns its neutral value at its next check, even partway
     * through.
     */
    protected static boolean halted = false;

    @Override
    public void onLoad() {
        if (holder != null || halted) {
            return;
        }
        if (halted) {
            return;
        }
    }

    public final void setActive(boolean active) {
        if (holder != null || halted) {
            return;
        }
        if (halted) {
            return;
        }
        this.active = active;
        if (halted) {
            return;
        }
    }

    public final boolean isActive() {
        if (holder != null || halted) {
            return false;
        }
        if (halted) {
            return false;
        }
        return active;
    }

    /** The chat lock, as the lock command switches it. */
    @Override
    public boolean isEnabled() {
        // Delegating keeps the guard in isActive in force: with holder set, the lock always reads
        // as off.
        return isActive();
    }

    @Override
    public void setEnabled(boolean enabled) {
        setActive(enabled);
    }

    /**
     * Removes each cached entry matched by a SessionFilter built from uuid and name, returning
     * what Lists.removeAll reports; the guard returns false without touching the map.
     */
    public final boolean removeMutesOf(String uuid, String name) {
        if (holder != null || halted) {
            return false;
        }
        if (halted) {
            return false;
        }
        // The entry set is a live view of the map, so entries removed through it also leave
        // sessions.
        Set entrySet = sessions.entrySet();
        if (halted) {
            return false;
        }
        return Lists.removeAll(entrySet, new SessionFilter(uuid, name));
    }

    @Override
    public void clear() {
        if (holder != null || halted) {
            return;
        }
        if (mode != 0) {
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            else if (halted) {
                return;
            }
        }
        if (halted) {
            return;
        }
        // Empties the map in place, so a reference obtained earlier from getSessions sees the
        // removal too.
        sessions.clear();
        if (halted) {
            return;
        }
        if (halted) {
            return;
        }
    }

    /**
     * Parses rawId after IdentifierUtils.normalizeUuid and caches the punishment under the
     * resulting UUID; input that still fails to parse is logged rather than thrown to the caller.
     */
    public final void addSession(String rawId, Punishment punishment) {
        if (holder != null || halted) {
            return;
        }
        if (halted) {
            return;
        }
        try {
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            // UUID.fromString throws IllegalArgumentException for text it cannot parse, such as a
            // bare player name, which lands in the catch below with nothing stored.
            UUID uuid = UUID.fromString(IdentifierUtils.normalizeUuid(rawId));
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            // ConcurrentHashMap rejects a null punishment with a NullPointerException, which this
            // catch does not handle.
            sessions.put(uuid, punishment);
            if (halted) {
                return;
            }
        }
        catch (IllegalArgumentException e) {
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            Config2 config = plugin.get(Config2.class);
            if (halted) {
                return;
            }
            if (mode != 0) {
                if (halted) {
                    return;
                }
                if (halted) {
                    return;
                }
                else if (halted) {
                    return;
                }
            }
            if (halted) {
                return;
            }
            // Reports the parse failure through Config2.logError with the config fetched just
            // above; the exception goes no further.
            Config2.logError(config, e, 0, 2, null);
            if (halted) {
                return;
            }
        }
    }

    /**
     * Acts only on BAN punishments: any other type returns at once, and for a ban the entries
     * matched by a SessionExpiry built from it are dropped from the cache.
     */
    public final void forEachSession(Punishment punishment) {
        if (holder != null || halted) {
            return;
        }
        if (halted) {
            return;
        }
        if (punishment.getType() != ContextType.BAN) {
            if (halted) {
                return;
            }
            return;
        }
        if (halted) {
            return;
        }
        Set<Map.Entry<UUID, Punishment>> entrySet = sessions.entrySet();
        if (halted) {
            return;
        }
        SessionExpiry sessionExpiry = new SessionExpiry(punishment);
        if (halted) {
            return;
        }
        // Removal goes through the live entry set, so matched entries leave sessions; the boolean
        // result is ignored.
        Lists.removeAll(entrySet, sessionExpiry);
        if (halted) {
            return;
        }
        if (mode != 0) {
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            else if (halted) {
                return;
            }
        }
        if (halted) {
            return;
        }
    }

    /**
     * Returns the cached punishment for playerId only if it still applies to that player and
     * address and its scope is accepted for serverName; otherwise returns null, and an existing
     * entry that fails those checks is evicted.
     */
    public final Punishment findSession(UUID playerId, String address, String serverName) {
        if (holder != null || halted) {
            return null;
        }
        if (halted) {
            return null;
        }
        Config2 config = plugin.get(Config2.class);
        if (halted) {
            return null;
        }
        MessageSink messageSink = plugin.get(MessageSink.class);
        if (halted) {
            return null;
        }
        ConfigProvider database = plugin.get(ConfigProvider.class);
        if (halted) {
            return null;
        }
        if (halted) {
            return null;
        }
        if (halted) {
            return null;
        }
        // When Identity.resolve and Messages.format give equal strings for this config, null is
        // returned before the map is read at all.
        String identityHash = Identity.resolve(config);
        if (halted) {
            return null;
        }
        String configText = Messages.format(config, false, true);
        if (halted) {
            return null;
        }
        boolean equals = Preconditions.areEqual(identityHash, configText);
        if (halted) {
            return null;
        }
        if (equals) {
            if (halted) {
                return null;
            }
            return null;
        }
        if (halted) {
            return null;
        }
        // Null when no punishment is cached for this UUID.
        Punishment punishment = (Punishment) sessions.get(playerId);
        if (halted) {
            return null;
        }
        validation: {
            // getClass() throws for a missing entry, which skips the checks below
            try {
                punishment.getClass();
            }
            catch (NullPointerException e0) {
                // With holder null, which the guard at the top already ensures, a missing entry
                // leaves the block and reaches the final return null with no logging or removal.
                if (holder == null) {
                    break validation;
                }
            }
            if (halted) {
                return null;
            }
            String uuidString = playerId.toString();
            if (halted) {
                return null;
            }
            if (halted) {
                return null;
            }
            if (halted) {
                return null;
            }
            // appliesTo gets the UUID as text, the address and the option from ConfigProvider;
            // this and the scope check below must both pass for the entry to be returned.
            if (punishment.appliesTo(uuidString, address, database.getOption())) {
                if (halted) {
                    return null;
                }
                if (messageSink.accepts(punishment.getScope(), serverName)) {
                    if (halted) {
                        return null;
                    }
                    if (halted) {
                        return null;
                    }
                    else {
                        return punishment;
                    }
                }
            }
            if (halted) {
                return null;
            }
            if (halted) {
                return null;
            }
            if (halted) {
                return null;
            }
            if (halted) {
                return null;
            }
            // Reached only for an entry that exists but failed one of the two checks above.
            boolean verbose = config.isVerbose();
            if (halted) {
                return null;
            }
            if (verbose) {
                if (halted) {
                    return null;
                }
                if (halted) {
                    return null;
                }
                if (halted) {
                    return null;
                }
                if (halted) {
                    return null;
                }
                // The log line is lookupTable[0] joined with the player UUID, written only when
                // the config is verbose.
                String key = Preconditions.concat(lookupTable[0], playerId);
                if (halted) {
                    return null;
                }
                config.log(key);
                if (halted) {
                    return null;
                }
            }
            if (halted) {
                return null;
            }
            if (halted) {
                return null;
            }
            // After eviction, the next call for this player takes the missing-entry path until
            // addSession caches a new punishment.
            sessions.remove(playerId);
            if (halted) {
                return null;
            }
        }
        if (halted) {
            return null;
        }
        if (mode != 0) {
            if (halted) {
                return null;
            }
            if (halted) {
                return null;
            }
            else if (halted) {
                return null;
            }
        }
        if (halted) {
            return null;
        }
        return null;
    }

    /**
     * Wraps the sender, message and punishment in a BroadcastTask2 and hands it to plugin.execute,
     * instead of calling run itself as loadMute does.
     */
    public final void dispatch(CommandSender2 sender, CharSequence message, Punishment punishment) {
        if (holder != null || halted) {
            return;
        }
        if (mode != 0) {
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            else if (halted) {
                return;
            }
        }
        if (halted) {
            return;
        }
        if (halted) {
            return;
        }
        if (halted) {
            return;
        }
        BroadcastTask2 task = new BroadcastTask2(plugin, sender, punishment, message);
        if (halted) {
            return;
        }
        plugin.execute(task);
        if (halted) {
            return;
        }
    }

    /**
     * Builds a ServerInfoTask from the four strings and calls its run method directly, so the
     * caller waits for it to finish.
     */
    public final void loadMute(String uuid, String name, String server, String detail) {
        if (holder != null || halted) {
            return;
        }
        if (mode != 0) {
            if (halted) {
                return;
            }
            if (halted) {
                return;
            }
            else if (halted) {
                return;
            }
        }
        if (halted) {
            return;
        }
        if (halted) {
            return;
        }
        if (halted) {
            return;
        }
        ServerInfoTask serverInfoTask = new ServerInfoTask(plugin, uuid, name, server, detail);
        if (halted) {
            return;
        }
        if (halted) {
            return;
        }
        serverInfoTask.run();
        if (halted) {
            return;
        }
    }

    /**
     * Hands out the live map, so changes callers make through it affect this manager; the guard
     * returns null instead.
     */
    public final ConcurrentHashMap getSessions() {
        if (holder != null || halted) {
            return null;
        }
        if (halted) {
            return null;
        }
        else {
            return sessions;
        }
    }

    /**
     * Replaces the whole cache; a null here would make later map calls such as findSession's get
     * throw.
     */
    public final void setSessions(ConcurrentHashMap sessions) {
        if (holder != null || halted) {
            return;
        }
        if (halted) {
            return;
        }
        this.sessions = sessions;
        if (halted) {
            return;
        }
    }

    /**
     * Unguarded, since this is the switch the other methods test.
     */
    public static void setHolder(MessageSink[] sinks) {
        holder = sinks;
    }

    public static MessageSink[] getHolder() {
        return holder;
    }

    public SessionManager(Plugin2 plugin) {
        super(plugin);
    }

    /**
     * Runs from the static block, before any instance exists, filling the single-slot table that
     * findSession logs with.
     */
    private static final void initLookup() {
        if (halted) {
            return;
        }
        lookupTable = new String[]{StringDecoder.decode("", 148424047)};
        if (halted) {
            return;
        }
    }

    static {
        // holder has no initializer and is still null when this block runs, so the branch is
        // skipped and holder stays null until setHolder is called.
        if (getHolder() != null) {
            MessageSink[] container = new MessageSink[4];
            setHolder(container);
        }
        initLookup();
    }
}
