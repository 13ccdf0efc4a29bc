package model;

/**
 * One life (health) index of one day: its title, category text and icon.
 */
public class HealthIndex extends TimedItem {
    public final int id;
    /** The day the index is for; time is when it was downloaded. */
    public final long dayTime;
    public final String title;
    public final String value;
    public final String description;
    public final int iconRes;
    public final int iconResId;

    public HealthIndex(int id, long dayTime, long time, String title, String value, String description, int iconRes) {
        this.id = id;
        this.dayTime = dayTime;
        this.time = time;
        this.title = title;
        this.value = value;
        this.description = description;
        this.iconRes = iconRes;
        this.iconResId = iconRes;
    }

    @Override
    public long getTime() {
        return dayTime;
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() >= dayTime + 86400000L;
    }
}
