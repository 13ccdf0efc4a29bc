package handlers;

import queue.TaskQueue;

/**
 * Hands finished tasks back to its scheduler's queue.
 */
public final class TaskDispatcher {
    public final TaskQueue scheduler;

    public TaskDispatcher(TaskQueue scheduler) {
        this.scheduler = scheduler;
    }
}
