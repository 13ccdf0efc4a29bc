package model;

/**
 * A recorded statistics event of a user, waiting to be uploaded.
 */
public class Event {
    public final long eventId;
    public final String eventName;
    public final String userId;

    public Event(long eventId, String eventName, String userId) {
        this.eventId = eventId;
        this.eventName = eventName;
        this.userId = userId;
    }
}
