package model;

/**
 * A statistics user: its id and the time its events were last uploaded.
 */
public class User {
    public final String id;
    public final long uploadTime;

    public User(String id, long uploadTime) {
        this.id = id;
        this.uploadTime = uploadTime;
    }
}
