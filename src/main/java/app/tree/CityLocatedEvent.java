package app.tree;

/**
 * Adds a city found by locating (or searching) on a worker thread and completes its callback
 * with the entry, or with null when the add failed.
 */
public final class CityLocatedEvent implements Runnable {
    public final CityInfo info;
    public final boolean located;
    public final CityManager.CityLookupCallback callback;

    public CityLocatedEvent(CityInfo info, boolean located, CityManager.CityLookupCallback callback) {
        this.info = info;
        this.located = located;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CityEntry entry = CityManager.addCity(info, located);
        callback.complete(entry);
    }
}
