// Stand-in for the ad SDK's listener event (the ad SDK is not served): an event that is handed
// each registered listener in turn.
package ads;

public interface ListenerEvent {
    void invoke(Object listener);
}
