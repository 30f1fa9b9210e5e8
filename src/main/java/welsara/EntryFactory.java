/*
 * Supplies players, with a flag to allow a cached result and a maximum age.
 */
package welsara;

public interface EntryFactory {

    Object getPlayers(boolean useCache, long maxAge);
}
