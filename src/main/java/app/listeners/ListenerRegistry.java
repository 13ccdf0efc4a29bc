/*
 * Process-wide registry of IntListener instances in a copy-on-write list, so code iterating it
 * sees a stable snapshot while listeners are added or removed.
 */
package app.listeners;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public static final CopyOnWriteArrayList<IntListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(IntListener listener) {
        // A listener already in the list is not added a second time.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(IntListener listener) {
        listeners.remove(listener);
    }
}
