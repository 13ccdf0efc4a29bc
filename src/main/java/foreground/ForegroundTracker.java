/*
 * Keeps the static inForeground flag in step with the shared ForegroundDetector. register creates
 * and registers the detector only on its first call. It then replaces the detector's listeners
 * with a single one that sets the flag and logs each change. Repeated calls therefore never
 * register the detector twice or stack listeners.
 */
package foreground;

import android.content.Context;
import android.util.Log;

import com.tencent.shadow.core.runtime.ShadowApplication;

public final class ForegroundTracker {
    /**
     * False until the first foreground report. Written only by the listener installed in register.
     */
    public static boolean inForeground;

    public static void register(Context context) {
        // The context must be a ShadowApplication, otherwise this cast throws.
        ShadowApplication shadowApplication = (ShadowApplication) context;
        if (ForegroundDetector.instance == null) {
            ForegroundDetector.instance = new ForegroundDetector();
            shadowApplication.registerActivityLifecycleCallbacks(ForegroundDetector.instance);
        }
        ForegroundDetector foregroundDetector = ForegroundDetector.instance;
        foregroundDetector.listeners.clear();
        ForegroundDetector.ForegroundListener listener = new ForegroundDetector.ForegroundListener() {
            @Override // foreground.ForegroundDetector.ForegroundListener
            public final void onBackground() {
                ForegroundTracker.inForeground = false;
                Log.i("NotifiWorker-fore", "enter background");
            }

            @Override // foreground.ForegroundDetector.ForegroundListener
            public final void onForeground() {
                ForegroundTracker.inForeground = true;
                Log.i("NotifiWorker-fore", "enter foreground");
            }
        };
        foregroundDetector.listeners.add(listener);
    }
}
