package handlers;

/**
 * A task that a TaskQueue holds until it runs.
 */
public interface TaskItem {
}
