package queue;

import java.util.ArrayDeque;

import handlers.TaskItem;

/**
 * Tasks waiting to run, taken in the order they were added.
 */
public final class TaskQueue {
    private final ArrayDeque<TaskItem> tasks = new ArrayDeque<>();

    public synchronized void addTask(TaskItem task) {
        tasks.add(task);
    }
}
