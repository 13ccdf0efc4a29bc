// Stand-in for the ad SDK's pending load result (the ad SDK is not served): a future that is set
// once, with the loaded ad or a failure, and runs its listeners when that happens. A null value
// means "no ad".
package ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public class AdLoadResult {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;
    private Object value;
    private Throwable failure;

    /** Sets the result; returns false if it was already set. */
    public boolean set(Object value) {
        return finish(value, null);
    }

    /** Fails the result; returns false if it was already set. */
    public boolean fail(Throwable failure) {
        return finish(null, failure);
    }

    private boolean finish(Object value, Throwable failure) {
        List<Runnable> toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.failure = failure;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (Runnable r : toRun) {
            r.run();
        }
        return true;
    }

    public synchronized boolean isDone() {
        return done;
    }

    /** Waits for the result. */
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (!done) {
            wait();
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    /** Runs the listener on the executor once the result is set (at once if it already is). */
    public void addListener(final Runnable listener, final Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!done) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    /** Copies this result's outcome into the other once this one is set. */
    void forwardTo(final AdLoadResult other) {
        addListener(() -> {
            synchronized (AdLoadResult.this) {
                if (failure != null) {
                    other.fail(failure);
                    return;
                }
            }
            other.set(value);
        }, Runnable::run);
    }

    /**
     * A new result that takes the source's outcome, or fails with a TimeoutException if the source
     * is not set within the timeout.
     */
    public static AdLoadResult withTimeout(AdLoadResult source, long timeout, java.util.concurrent.TimeUnit unit,
                                           java.util.concurrent.ScheduledExecutorService scheduler) {
        final AdLoadResult result = new AdLoadResult();
        source.forwardTo(result);
        if (!result.isDone()) {
            final java.util.concurrent.ScheduledFuture<?> timer = scheduler.schedule(
                    () -> result.fail(new java.util.concurrent.TimeoutException("ad load timed out")), timeout, unit);
            result.addListener(() -> timer.cancel(false), Runnable::run);
        }
        return result;
    }
}
