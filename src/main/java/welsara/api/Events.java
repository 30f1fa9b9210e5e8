/*
 * The public entry point for listener registration. The get method lazily creates one
 * ListenerRegistry while holding the class lock and returns that same registry on every later
 * call. Every Listener method has an empty default body, so an implementer overrides only the
 * notices it needs.
 */
package welsara.api;

import welsara.ListenerRegistry;

public abstract class Events {
    private static Events instance;

    public static synchronized Events get() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    public abstract void register(Listener listener);

    public abstract void unregister(Listener listener);

    public interface Listener {
        default void entryAdded(Entry entry) {
        }

        default void entryRemoved(Entry entry) {
        }

        default void broadcastSent(String sender, String server) {
        }
    }
}
