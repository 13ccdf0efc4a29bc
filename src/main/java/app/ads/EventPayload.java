package app.ads;

/**
 * The data an event carries.
 */
public interface EventPayload {
}
