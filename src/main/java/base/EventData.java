package base;

/**
 * The data that comes with a state change.
 */
public interface EventData {
}
