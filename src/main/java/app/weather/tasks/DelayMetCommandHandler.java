package app.weather.tasks;

import androidx.work.Logger;

import workspec.WorkKey;
import workutils.WorkTimer;

/**
 * Starts a piece of work once its constraints are met and stops it when its time limit runs out.
 * m is the state: 0 initial, 1 start requested, 2 stop requested.
 */
public class DelayMetCommandHandler implements WorkTimer.TimeLimitListener {
    public static final String D = "DelayMetCommandHandler";
    public int m;
    public final WorkKey i;
    public final Dispatcher j;
    public final Object C;

    public DelayMetCommandHandler(WorkKey workKey, Dispatcher dispatcher, Object startToken) {
        this.i = workKey;
        this.j = dispatcher;
        this.C = startToken;
    }

    /** Stops the work, once, and drops its timer. */
    public void e() {
        if (m < 2) {
            m = 2;
            Logger.get().debug(D, "Stopping work for " + i);
            j.j.stopWork(C);
            j.i.removeTimer(i);
        } else {
            Logger.get().debug(D, "Already stopped work for " + i);
        }
    }

    @Override
    public void onTimeLimitExceeded(WorkKey workKey) {
        Logger.get().debug(D, "Exceeded time limits on execution for " + workKey);
        e();
    }

    /** What the handler needs of its dispatcher: the processor that runs work and the timers. */
    public static final class Dispatcher {
        public final Processor j;
        public final WorkTimer i;

        public Dispatcher(Processor processor, WorkTimer timer) {
            this.j = processor;
            this.i = timer;
        }
    }

    /** Runs and stops work by its start token. */
    public interface Processor {
        boolean startWork(Object startToken, Object runtimeExtras);

        void stopWork(Object startToken);
    }
}
