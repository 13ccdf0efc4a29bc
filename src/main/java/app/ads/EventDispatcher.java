package app.ads;

/**
 * Hands one event to a listener.
 */
public interface EventDispatcher {

    void dispatch(Object listener);
}
