package model;

/**
 * A forecast item stamped with the time it is for. Lists of them are merged and sorted by time,
 * and an item whose period has passed is expired.
 */
public abstract class TimedItem implements weather.model.ForecastEntry {
    public long time;

    public long getTime() {
        return time;
    }

    /** How long after its time the item stays current. */
    protected long period() {
        return 3600000L;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= time + period();
    }
}
