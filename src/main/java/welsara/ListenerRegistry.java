/*
 * Keeps event listeners in a list where register keeps out duplicates: register adds a listener
 * and rejects one already present, unregister removes one, and getListeners exposes the list. Each
 * of these runs only when Cache.getStrings() returns non-null and the static disabled flag is
 * clear; otherwise register and unregister do nothing and getListeners returns null. The static
 * initializer prepares the duplicate-listener message before any instance is used.
 */
package welsara;

import java.util.concurrent.CopyOnWriteArrayList;

import welsara.api.Events;

public final class ListenerRegistry
extends Events {
    /**
     * Filled once by initStrings; element 0 starts the message thrown for a duplicate
     * registration.
     */
    private static String[] messages;
    /**
     * Copy-on-write, so a caller iterating the list sees a snapshot while register and unregister
     * change it.
     */
    private final CopyOnWriteArrayList listeners;
    protected static int state;
    /**
     * Static guard read by every method; when true, register and unregister become no-ops and
     * getListeners returns null.
     */
    protected static boolean disabled;

    /**
     * Returns the live list rather than a copy, so changes made through it bypass the duplicate
     * check in register.
     */
    public final CopyOnWriteArrayList getListeners() {
        String[] strings = Cache.getStrings();
        if (strings != null && !ListenerRegistry.disabled) {
            return this.listeners;
        }
        return null;
    }

    @Override
    public void register(Events.Listener listener) {
        String[] strings = Cache.getStrings();
        boolean disabled = ListenerRegistry.disabled;
        if (strings != null && !disabled) {
            boolean absent;
            if (!this.listeners.contains(listener)) {
                if (disabled) {
                    return;
                }
                absent = true;
            } else {
                absent = false;
            }
            if (!absent) {
                String message = Preconditions.concat(ListenerRegistry.messages[0], listener);
                throw new IllegalArgumentException(message.toString());
            }
            this.listeners.add(listener);
        }
    }

    @Override
    public void unregister(Events.Listener listener) {
        String[] strings = Cache.getStrings();
        boolean disabled = ListenerRegistry.disabled;
        if (strings != null && !disabled) {
            int state = ListenerRegistry.state;
            // Removal happens before the state check, so it takes effect on every path below;
            // removing an absent listener changes nothing.
            this.listeners.remove(listener);
            if (state != 0) {
                int step;
                // State 1 or 2 enters the loop below, and any other non-zero value returns at
                // once.
                switch (state) {
                    case 0:
                        if (!disabled) {
                            step = 1;
                            break;
                        }
                        return;
                    case 1:
                        step = 0;
                        break;
                    case 2:
                        step = 1;
                        break;
                    default:
                        return;
                }
                // alternates between the steps until the guard flag is set
                while (true) {
                    if (step != 0) {
                        if (!disabled) {
                            step = 0;
                            continue;
                        }
                        return;
                    }
                    if (disabled) {
                        return;
                    }
                    step = 1;
                }
            }
        }
    }

    static {
        // Runs at class load so messages is ready before the first duplicate registration needs
        // it.
        ListenerRegistry.initStrings();
    }

    private static final void initStrings() {
        boolean disabled = ListenerRegistry.disabled;
        if (!disabled) {
            ListenerRegistry.messages = new String[]{StringDecoder.decode("", -260706455)};
        }
    }

    public ListenerRegistry() {
        // The list is created before the state check so the field is set before any early return.
        this.listeners = new CopyOnWriteArrayList();
        String[] strings = Cache.getStrings();
        int state = ListenerRegistry.state;
        // State 0 skips this block, states 1 to 4 enter the loop below, and any other value
        // returns with the object fully built.
        if (state != 0) {
            int step;
            switch (state) {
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
                default:
                    return;
            }
            // cycles between the steps without ever leaving
            while (true) {
                switch (step) {
                    case 0:
                        if (strings == null) {
                            step = 1;
                            continue;
                        }
                        step = 2;
                        continue;
                    case 1:
                        if (strings == null) {
                            step = 2;
                            continue;
                        }
                        step = 0;
                        continue;
                    case 2:
                        if (strings == null) {
                            step = 3;
                            continue;
                        }
                        step = 2;
                        continue;
                    case 3:
                        if (strings == null) {
                            step = 4;
                            continue;
                        }
                        step = 1;
                        continue;
                    default:
                        step = 1;
                        continue;
                }
            }
        }
    }
}
