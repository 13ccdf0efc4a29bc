package sunparams;

import java.util.TimeZone;

/**
 * Place and moment of a sun or moon screen: coordinates in degrees, the instant, its zone, and
 * the local date and time fields taken from the instant in that zone.
 */
public class SunCalcParams {
    public double latitude;
    public double longitude;
    public long time;
    public TimeZone timeZone;
    public int year;
    /** 1..12. */
    public int month;
    public int day;
    public int hour;
    public int minute;
}
