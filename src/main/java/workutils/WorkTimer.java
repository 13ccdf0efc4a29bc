package workutils;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import workspec.WorkKey;

/**
 * Time limits of running work: a timeout task per work key, posted on the scheduler's handler,
 * tells the key's listener when the time is up.
 */
public class WorkTimer {
    public static final String TAG = "WorkTimer";
    public final Object lock = new Object();
    public final Map<WorkKey, TimeoutTask> timeouts = new HashMap<>();
    public final Map<WorkKey, TimeLimitListener> listeners = new HashMap<>();
    public final Scheduler scheduler;

    public WorkTimer(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** Drops the pending timeout of the key, if any, and its listener. */
    public void removeTimer(WorkKey workKey) {
        synchronized (lock) {
            TimeoutTask task = timeouts.remove(workKey);
            if (task != null) {
                listeners.remove(workKey);
                scheduler.handler.removeCallbacks(task);
            }
        }
    }

    /** Hears that the time limit of a piece of work ran out. */
    public interface TimeLimitListener {
        void onTimeLimitExceeded(WorkKey workKey);
    }

    /** Runs the timeout tasks. */
    public static final class Scheduler {
        public final Handler handler;

        public Scheduler(Handler handler) {
            this.handler = handler;
        }
    }

    /** Tells the key's listener, once, that its time is up, unless the timer was removed. */
    public static final class TimeoutTask implements Runnable {
        public final WorkTimer timers;
        public final WorkKey workKey;

        public TimeoutTask(WorkTimer timers, WorkKey workKey) {
            this.timers = timers;
            this.workKey = workKey;
        }

        @Override
        public void run() {
            TimeLimitListener listener = null;
            synchronized (timers.lock) {
                if (timers.timeouts.remove(workKey) != null) {
                    listener = timers.listeners.remove(workKey);
                }
            }
            if (listener != null) {
                listener.onTimeLimitExceeded(workKey);
            }
        }
    }
}
