package app.ads;

/**
 * Where an event comes from.
 */
public interface EventSource {
}
