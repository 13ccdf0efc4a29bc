package handlers;

/**
 * Names a task whose readiness a ReadyChecker answers for.
 */
public interface TaskHandle {
}
