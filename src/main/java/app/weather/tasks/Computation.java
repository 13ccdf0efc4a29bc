package app.weather.tasks;

/**
 * A computation whose result is returned to the task that runs it.
 */
public interface Computation {
    Object compute();
}
