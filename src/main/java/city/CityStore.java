package city;

/**
 * The saved cities as the loading dialog sees them.
 */
public final class CityStore {
    private CityStore() {
    }

    /** Decides a Back press while a city is loading; returns whether Back stays blocked. */
    public interface BackHandler {
        boolean handleBack();
    }
}
