package app.concurrent;

import java.util.concurrent.Executor;

/**
 * Executor that hands each task on to the executor it wraps.
 */
public class DelegatingExecutor implements Executor {
    public final Executor delegate;

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }
}
