package app.apod;

/**
 * A day label of the hourly chart: its horizontal offset in px, the position of the item before
 * which the day starts, and its text.
 */
public final class AxisLabel {
    public final int offset;
    public final int position;
    public final String label;

    public AxisLabel(int offset, int position, String label) {
        this.offset = offset;
        this.position = position;
        this.label = label;
    }
}
