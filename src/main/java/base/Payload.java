package base;

/**
 * A value handed to a ResultHandler.
 */
public interface Payload {
}
