package handlers;

/**
 * Told when a task has finished.
 */
public interface TaskCompletionListener {
    void notifyComplete();
}
