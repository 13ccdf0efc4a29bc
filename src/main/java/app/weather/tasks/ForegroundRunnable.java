/*
 * Runs one of two actions chosen by kind, each using a target and an extra argument. Kind 0 runs a
 * cursor holder's callback, and any other kind ties a worker's foreground info to a settable
 * future.
 */
package app.weather.tasks;

import workutils.WorkerWrapper;

import androidx.work.impl.utils.futures.SettableFuture;

public final class ForegroundRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public ForegroundRunnable(Object target1, Object extra1, int kind1) {
        kind = kind1;
        target = target1;
        extra = extra1;
    }
    @Override
    public final void run() {
        Object value;
        Object extraValue;

        switch (kind) {
            case 0:
                value = target;
                CursorHolder holder = (CursorHolder) value;
                extraValue = extra;
                String query = (String) extraValue;
                holder.callback.execute();
                return;
        }
        value = target;
        WorkerWrapper wrapper = (WorkerWrapper) value;
        extraValue = extra;
        SettableFuture future = (SettableFuture) extraValue;
        // If the worker's result future is already cancelled, the caller's future is cancelled at
        // once. Otherwise it completes whenever the future from getForegroundInfoAsync completes.
        if (!wrapper.result.isCancelled()) {
            future.setFuture(wrapper.worker.getForegroundInfoAsync());
        } else {
            future.cancel(true);
        }

    }

}
