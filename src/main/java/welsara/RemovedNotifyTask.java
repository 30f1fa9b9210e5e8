/*
 * Runnable that reports one removed entry to every listener in a collection through
 * EventNotifier.instance.
 */
package welsara;

import java.util.Collection;

import welsara.api.Entry;
import welsara.api.Events;

/** Tells the API listeners that an entry was removed. */
final class RemovedNotifyTask implements Runnable {
    private final Collection<?> listeners;
    private final Entry entry;

    RemovedNotifyTask(Collection<?> listeners, Entry entry) {
        this.listeners = listeners;
        this.entry = entry;
    }

    @Override
    public void run() {
        for (Object listener : listeners) {
            // Each element is cast to Events.Listener. An element of another type throws
            // ClassCastException, and the remaining listeners are not told.
            EventNotifier.instance.fireEntryRemoved((Events.Listener) listener, entry);
        }
    }
}
