package app.concurrent;

/**
 * Runs a runnable and reports its outcome to the completer: a null result when it returns, the
 * exception when it throws.
 */
public final class CompletingRunnable implements Runnable {
    public final Runnable runnable;
    public final TaskFuture.Completer completer;

    public CompletingRunnable(Runnable runnable, TaskFuture.Completer completer) {
        this.runnable = runnable;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            runnable.run();
            completer.setResult(null);
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
