package city;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the city search and lookup tasks one after another, off the main thread.
 */
public final class CityTaskExecutor {
    public static final ExecutorService instance = Executors.newSingleThreadExecutor();

    private CityTaskExecutor() {
    }
}
