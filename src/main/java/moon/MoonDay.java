package moon;

/**
 * One day cell of the moon calendar.
 */
public class MoonDay {
    /** Noon of the day, in milliseconds. */
    public long timeMillis;
    public int dayOfMonth;
    /** Whether the day belongs to the month the page shows. */
    public boolean inMonth;
    /** Whether the day is today. */
    public boolean today;
    /** Moon age at noon, in days since new moon (0..29.53). */
    public double moonAge;
    /** Illuminated fraction at noon, 0..1. */
    public double illumination;
}
