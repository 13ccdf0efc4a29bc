package app.ads;

/**
 * Receives the payload of an event.
 */
public interface PayloadListener {

    void onEvent(EventPayload payload);
}
