package taskbase;

/**
 * A kind of weather task, ranked by its priority (higher runs first).
 */
public abstract class WeatherTaskBase {
    public final int priority;

    protected WeatherTaskBase(int priority) {
        this.priority = priority;
    }
}
