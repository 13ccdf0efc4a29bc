// Stand-in for the ad SDK's signal loader (the ad SDK is not served). It is started once with a
// request; as no ad network can be reached, its result is "no ad" (null).
package ads;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import com.google.android.gms.internal.ads.zzbtf;

public class SignalLoader {
    public boolean started;
    public zzbtf request;
    public final AdLoadResult future = new AdLoadResult();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ad-timeout");
        t.setDaemon(true);
        return t;
    });

    /** Starts the load for request: there is no ad. */
    public void start() {
        future.set(null);
    }

    /** Called once the load has ended: the request is no longer needed. */
    public synchronized void finish() {
        request = null;
    }
}
