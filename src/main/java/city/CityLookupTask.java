package city;

import app.tree.CityInfo;
import app.tree.CityManager;

/**
 * Adds a chosen city on the city executor; its handler delivers the outcome to the screen.
 */
public final class CityLookupTask implements Runnable {
    public final CityInfo city;
    public final boolean located;
    public final CityManager.LookupHandler handler;

    public CityLookupTask(CityInfo city, boolean located, CityManager.LookupHandler handler) {
        this.city = city;
        this.located = located;
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.lookup(located);
    }
}
