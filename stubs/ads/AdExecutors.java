// Stand-in for the ad SDK's executors (the ad SDK is not served).
package ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdExecutors {
    private AdExecutors() {
    }

    /** Runs ad bookkeeping off the main thread, one job at a time. */
    public static final ExecutorService background = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ad-background");
        t.setDaemon(true);
        return t;
    });

    /** The executor kinds a flag picks from; here each hands its work to background. */
    public static final AdExecutor primary = command -> background.execute(command);

    public static final AdExecutor secondary = command -> background.execute(command);

    public static final AdExecutor fallback = command -> background.execute(command);
}
