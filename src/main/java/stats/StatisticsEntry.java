package stats;

/**
 * One stored statistics row as read back: the install id it was stored under, the event name and
 * its time.
 */
public final class StatisticsEntry {
    public final String id;
    public final String name;
    public final long time;

    public StatisticsEntry(String id, String name, long time) {
        this.id = id;
        this.name = name;
        this.time = time;
    }
}
