/*
 * Combines several location sources into one answer. The constructor lists the sources in priority
 * order and sends every source's result or failure to checkResults, which decides, under a lock on
 * this object, whether the round is finished. start clears the previous round, arms a 4-second
 * grace timer and starts every source. The first decision stops all sources through stopAll and
 * posts the outcome to the main thread through submitResult. A location from the first source wins
 * at once; any other source's location wins after the grace timer, after the first source fails,
 * or once every source has answered.
 */
package app.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class FuseLocationProvider extends LocationProvider {
    public static final int ZERO;
    /**
     * Insertion order is the priority order; index 0 is the preferred source that checkResults
     * waits for.
     */
    public final ArrayList<LocationProvider> providers;
    /**
     * Latest location per source for the current round; start empties it.
     */
    public final HashMap<LocationProvider, Location> lastLocations;
    public final HashSet<LocationProvider> failedProviders;
    public final Handler handler;
    public boolean running;
    /**
     * True while the 4-second grace period after start runs and the first source has not failed;
     * while set, checkResults holds back lower-priority locations.
     */
    public boolean timeoutPending;
    public final Runnable timeoutTask;

    public FuseLocationProvider() {
        this.providers = new ArrayList<>();
        this.lastLocations = new HashMap<>();
        this.failedProviders = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.running = false;
        this.timeoutPending = false;
        this.timeoutTask = new Runnable() {
            @Override
            public final void run() {
                // Clearing the flag before checking lets a location already stored be submitted
                // now that the grace period is over.
                timeoutPending = false;
                checkResults(FuseLocationProvider.this);
            }
        };
        // The order of these adds sets priority: gps first, then the Play services source,
        // network, passive.
        this.providers.add(new SdkLocationProvider("gps"));
        this.providers.add(new GmsLocationProvider());
        this.providers.add(new SdkLocationProvider("network"));
        this.providers.add(new SdkLocationProvider("passive"));
        LocationProvider.Callback2 callback = new LocationProvider.Callback2() {
            @Override
            public final void onFailed(LocationProvider provider) {
                Log.d("a", "_FuseLocationUtils.onLocatingFailed: " + provider);
                failedProviders.add(provider);
                checkResults(FuseLocationProvider.this);
            }

            @Override
            public final void onResult(LocationProvider provider, Location location) {
                Log.d("a", "_FuseLocationUtils.onLocatingResult: " + provider + ":" + location.getLatitude() + "," + location.getLongitude());
                lastLocations.put(provider, location);
                checkResults(FuseLocationProvider.this);
            }
        };
        // Every source reports to the same callback, so checkResults sees all of them; this
        // replaces any manager a source already had.
        Iterator iterator = this.providers.iterator();
        while (iterator.hasNext())
            ((LocationProvider) iterator.next()).manager = callback;
    }

    /**
     * Does nothing once running is false, so callbacks that arrive after a result has been
     * submitted are ignored. Example with no gps fix: network reports at 2 s while the grace flag
     * is still set, so it waits; at 4 s the timer clears the flag and the network location is
     * submitted. Had gps failed at 1 s, that network location would be submitted at 2 s.
     */
    public static void checkResults(FuseLocationProvider provider) {
        synchronized (provider) {
            if (provider.running) {
                // The first listed source; its location is taken as soon as it arrives, without
                // waiting for the others.
                LocationProvider priorityProvider = provider.providers.get(0);
                Location priorityLocation = provider.lastLocations.get(priorityProvider);
                if (priorityLocation != null) {
                    provider.stopAll();
                    provider.submitResult(priorityProvider, priorityLocation);
                } else if (provider.lastLocations.size() + provider.failedProviders.size() >= provider.providers.size()) {
                    if (!provider.lastLocations.isEmpty()) {
                        // Picks the highest-priority source that has a location by walking the
                        // list in order, not the map.
                        Iterator iterator = provider.providers.iterator();

                        while (iterator.hasNext()) {
                            LocationProvider p = (LocationProvider) iterator.next();
                            Location location = provider.lastLocations.get(p);
                            if (location != null) {
                                provider.stopAll();
                                provider.submitResult(p, location);
                                break;
                            }
                        }
                    } else {
                        // No source produced a location, so the round ends with a failure (null
                        // result).
                        provider.stopAll();
                        provider.submitResult(null, null);
                    }
                } else {
                    if (provider.timeoutPending) {
                        // A failure of the first source ends the wait early, since nothing better
                        // can come from it.
                        provider.timeoutPending = !provider.failedProviders.contains(priorityProvider);
                    }

                    if (!provider.timeoutPending && provider.lastLocations.size() > 0) {
                        Iterator iterator = provider.providers.iterator();

                        while (iterator.hasNext()) {
                            LocationProvider p = (LocationProvider) iterator.next();
                            Location location = provider.lastLocations.get(p);
                            if (location != null) {
                                provider.stopAll();
                                provider.submitResult(p, location);
                                break;
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public final void start() {
        // Only acts when idle, so a second call during a round does not restart it.
        if (!running) {
            running = true;
            lastLocations.clear();
            failedProviders.clear();
            timeoutPending = true;
            // Removing first keeps a single pending timer if one was left from an earlier round.
            handler.removeCallbacks(timeoutTask);
            handler.postDelayed(timeoutTask, 4000L);
            Iterator iterator = providers.iterator();

            while (iterator.hasNext()) {
                LocationProvider p = (LocationProvider) iterator.next();
                p.start();
            }
        }

    }

    /**
     * Ends the round: later checkResults calls do nothing, the grace timer is cancelled and every
     * source is stopped. It runs before submitResult so the sources stop as soon as a winner is
     * chosen.
     */
    public final void stopAll() {
        running = false;
        timeoutPending = false;
        handler.removeCallbacks(timeoutTask);
        Iterator iterator = providers.iterator();

        while (iterator.hasNext()) {
            LocationProvider p = (LocationProvider) iterator.next();
            p.stop();
        }

    }

    @Override
    public final void stop() {
        stopAll();
    }

    /**
     * Reports the outcome to this object's own manager on the main thread; a null result means
     * failure. Because it is posted, the listener runs after checkResults has released its lock.
     */
    public final void submitResult(final LocationProvider provider, final Location result) {
        handler.post(new Runnable() {
            public final void run() {
                if (result == null) {
                    FuseLocationProvider.this.notifyFailed();
                    Log.d("a", "_FuseLocationUtils.submitResult: failed");
                } else {
                    FuseLocationProvider.this.notifyResult(result);
                    Log.d("a", "_FuseLocationUtils.submitResult: " + provider + ":" + result.getLatitude() + "," + result.getLongitude());
                }

            }
        });
    }

    static {
        ZERO = 0;
    }
}
