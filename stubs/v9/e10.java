// Stand-in for the ad network SDK's executors (the SDK is not served): b runs tasks on one
// background thread.
package v9;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class e10 {
    public static final Executor b = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        thread.setDaemon(true);
        return thread;
    });

    private e10() {
    }
}
