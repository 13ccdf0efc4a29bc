package ra;

/**
 * Handle of a scheduled task, passed to a {@link CancelCallback} when the task is cancelled.
 */
public interface FutureHandle {
}
