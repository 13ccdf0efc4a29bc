package vd;

import java.util.ArrayList;

import td.RemoteViewRegistry;
import widget.CacheCleaner;

/**
 * Hands a city's weather update to the remote views: the registered listeners (the ongoing
 * notification) and the home-screen widgets showing that city.
 */
public final class RemoteViewUpdater {
    public static boolean initialized;

    private RemoteViewUpdater() {
    }

    public static void init() {
        initialized = true;
    }

    public static void notifyCityUpdated(int cityId, boolean succeeded) {
        ArrayList<RemoteViewRegistry.Listener> copy;
        synchronized (RemoteViewRegistry.listeners) {
            copy = new ArrayList<>(RemoteViewRegistry.listeners);
        }
        for (RemoteViewRegistry.Listener listener : copy) {
            listener.onCityUpdated(cityId, succeeded);
        }
        if (succeeded) {
            CacheCleaner.clean(cityId, true);
        }
    }
}
