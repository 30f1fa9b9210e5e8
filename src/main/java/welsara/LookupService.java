package welsara;

/** What a lookup of a player's accounts runs for: a command of the registry, which gives the plug-in it runs in. */
interface LookupService {
    Plugin2 getPlugin();
}
