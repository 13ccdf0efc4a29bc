package city;

import app.tree.CityEntry;
import app.tree.CityManager;

/**
 * The saved cities as the first-run and loading dialogs see them.
 */
public final class CityStore {
    private CityStore() {
    }

    /** The saved city with the id, or null when there is none. */
    public static CityRecord find(int cityId) {
        CityEntry entry = CityManager.getCity(cityId);
        return entry != null ? new CityRecord(entry) : null;
    }

    /** Decides a Back press while a city is loading; returns whether Back stays blocked. */
    public interface BackHandler {
        boolean handleBack();
    }
}
