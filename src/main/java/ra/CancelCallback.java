package ra;

/**
 * Called to cancel a scheduled task, with the handle of that task.
 */
public interface CancelCallback {
    void cancelFuture(FutureHandle handle);
}
