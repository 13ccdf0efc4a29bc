package model;

/**
 * One life (health) index of one day: its title, category text and icon.
 */
public class HealthIndex extends TimedItem {
    public final int id;
    public final String title;
    public final String value;
    public final String description;
    public final int iconRes;
    public final int iconResId;

    public HealthIndex(int id, long time, String title, String value, String description, int iconRes) {
        this.id = id;
        this.time = time;
        this.title = title;
        this.value = value;
        this.description = description;
        this.iconRes = iconRes;
        this.iconResId = iconRes;
    }

    @Override
    protected long period() {
        return 86400000L;
    }
}
