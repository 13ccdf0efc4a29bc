package events;

/**
 * Posts a task to be told later: dispatch runs the task this notifier was made with.
 */
public final class TaskNotifier {
    public final Runnable task;

    public TaskNotifier(Runnable task) {
        this.task = task;
    }

    public static void dispatch(TaskNotifier notifier) {
        notifier.task.run();
    }
}
