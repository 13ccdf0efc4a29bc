package stats;

import java.util.UUID;

/**
 * One statistics event to store: its name, the id of the install that sent it and when it
 * happened. A new event has a fresh id until the caller gives it the stored one.
 */
public final class StatisticsEvent {
    public final String name;
    public String entryId = UUID.randomUUID().toString();
    public final long time = System.currentTimeMillis();

    public StatisticsEvent(String name) {
        this.name = name;
    }
}
