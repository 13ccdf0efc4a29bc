/*
 * Tracks whether the app's activities are in the foreground from lifecycle resume and pause
 * callbacks, and notifies ForegroundListener entries on transitions. A pause schedules a check 600
 * ms later on the handler. A resume within that window cancels the check, so moving between
 * activities reports nothing. resumed records whether listeners were last told foreground, and
 * paused records whether the latest callback was a pause. A listener's exception is logged and the
 * remaining listeners still run.
 */
package foreground;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ForegroundDetector implements ShadowActivityLifecycleCallbacks {
    /**
     * Shared detector, created and registered by ForegroundTracker.register.
     */
    public static ForegroundDetector instance;
    /**
     * The pending background check, kept so that a later pause or resume can cancel it.
     */
    public Runnable delayedTask;
    public Handler handler;
    /**
     * Copy-on-write list, so listeners can be added or cleared while a notification loop walks its
     * own snapshot.
     */
    public CopyOnWriteArrayList<ForegroundListener> listeners;
    /**
     * The initial state is not resumed and paused, so the first resume reports foreground.
     */
    public boolean resumed = false;
    public boolean paused = true;

    public interface ForegroundListener {
        void onBackground();

        void onForeground();
    }

    public ForegroundDetector() {
        // The Handler binds to the creating thread's looper, so the detector must be built on a
        // thread that has one, such as the main thread.
        this.handler = new Handler();
        this.listeners = new CopyOnWriteArrayList<>();
    }

    @Override // com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks
    public final void onActivityCreated(ShadowActivity shadowActivity, Bundle bundle) {
    }

    @Override // com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks
    public final void onActivityDestroyed(ShadowActivity shadowActivity) {
    }

    @Override // com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(ShadowActivity shadowActivity, Bundle bundle) {
    }

    @Override // com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks
    public final void onActivityStarted(ShadowActivity shadowActivity) {
    }

    @Override // com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks
    public final void onActivityStopped(ShadowActivity shadowActivity) {
    }

    @Override // com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks
    public final void onActivityPaused(ShadowActivity shadowActivity) {
        // Cancels a check left by an earlier pause, so only the latest pause's check can fire.
        this.paused = true;
        Runnable delayedTask = this.delayedTask;
        if (delayedTask != null) {
            this.handler.removeCallbacks(delayedTask);
        }
        Handler handler = this.handler;
        // Reports the app as backgrounded only if no activity resumes within the delay.
        Runnable backgroundCheck = new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Does nothing if listeners were never told foreground, or if an activity resumed
                // after the pause.
                if (!ForegroundDetector.this.resumed || !ForegroundDetector.this.paused) {
                    return;
                }
                // Cleared so that the next resume is treated as a return to the foreground.
                ForegroundDetector.this.resumed = false;
                Iterator<ForegroundListener> it = ForegroundDetector.this.listeners.iterator();
                while (it.hasNext()) {
                    ForegroundListener next = it.next();
                    try {
                        next.onBackground();
                    } catch (Exception e) {
                        Log.i("ForegroundCallbacks", String.valueOf(e.getMessage()));
                    }
                }
            }
        };
        this.delayedTask = backgroundCheck;
        // Example: a pause at 0 ms followed by a resume at 300 ms cancels this check. With no
        // resume before 600 ms, listeners hear onBackground.
        handler.postDelayed(backgroundCheck, 600L);
    }

    @Override // com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks
    public final void onActivityResumed(ShadowActivity shadowActivity) {
        this.paused = false;
        // Taken before resumed is set, so only the first resume after start, or after a reported
        // background, notifies listeners.
        boolean cameToForeground = !this.resumed;
        this.resumed = true;
        // Cancels any pending background check, so a quick pause and resume pair stays silent.
        if (this.delayedTask != null) {
            this.handler.removeCallbacks(this.delayedTask);
        }
        if (cameToForeground) {
            Iterator<ForegroundListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                ForegroundListener next = it.next();
                try {
                    next.onForeground();
                } catch (Exception e) {
                    Log.i("ForegroundCallbacks", String.valueOf(e.getMessage()));
                }
            }
        }
    }
}
