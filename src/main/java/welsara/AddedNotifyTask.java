/*
 * Runnable that passes one added entry to each listener in the collection through
 * EventNotifier.instance.
 */
package welsara;

import java.util.Collection;

import welsara.api.Entry;
import welsara.api.Events;

/** Tells the API listeners that an entry was added. */
final class AddedNotifyTask implements Runnable {
    private final Collection<?> listeners;
    private final Entry entry;

    AddedNotifyTask(Collection<?> listeners, Entry entry) {
        this.listeners = listeners;
        this.entry = entry;
    }

    @Override
    public void run() {
        for (Object listener : listeners) {
            // Each element must be an Events.Listener, because the cast fails for any other type.
            EventNotifier.instance.fireEntryAdded((Events.Listener) listener, entry);
        }
    }
}
