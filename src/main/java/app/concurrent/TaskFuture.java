package app.concurrent;

/**
 * Result holder of a task run on another thread.
 */
public final class TaskFuture {

    /** Sets the outcome of the task once it has run. */
    public interface Completer {
        void setResult(Object result);

        void setException(Exception e);
    }
}
