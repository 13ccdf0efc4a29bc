package astro;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * An instant as a Julian date (UT), the time scale of the sun and moon formulas.
 */
public final class AstroTime {
    private static final double MILLIS_PER_DAY = 86400000.0;
    /** Julian date of 1970-01-01T00:00Z. */
    private static final double JD_UNIX_EPOCH = 2440587.5;
    /** Julian date of J2000.0. */
    public static final double JD_J2000 = 2451545.0;

    private final double julianDate;

    public AstroTime(double julianDate) {
        this.julianDate = julianDate;
    }

    public static AstroTime ofMillis(long millis) {
        return new AstroTime(JD_UNIX_EPOCH + millis / MILLIS_PER_DAY);
    }

    public static AstroTime of(Calendar calendar) {
        return ofMillis(calendar.getTimeInMillis());
    }

    public double getJulianDate() {
        return julianDate;
    }

    /** Julian centuries since J2000.0. */
    public double getJulianCentury() {
        return (julianDate - JD_J2000) / 36525.0;
    }

    public long toMillis() {
        return Math.round((julianDate - JD_UNIX_EPOCH) * MILLIS_PER_DAY);
    }

    public AstroTime plusHours(double hours) {
        return new AstroTime(julianDate + hours / 24.0);
    }

    public AstroTime plusDays(double days) {
        return new AstroTime(julianDate + days);
    }

    /** Greenwich mean sidereal time, in radians 0..2pi. */
    public double siderealTime() {
        double d = julianDate - JD_J2000;
        double t = d / 36525.0;
        double degrees = 280.46061837 + 360.98564736629 * d + t * t * (0.000387933 - t / 38710000.0);
        return AstroMath.normalizeRadians(Math.toRadians(degrees));
    }

    /**
     * The instant as a Date, rounded to the given unit (seconds, minutes, hours or days); a null
     * unit keeps the milliseconds.
     */
    public Date toDate(TimeUnit unit) {
        long millis = toMillis();
        if (unit != null) {
            long step = unit.toMillis(1);
            if (step > 1) {
                millis = Math.round(millis / (double) step) * step;
            }
        }
        return new Date(millis);
    }

    @Override
    public String toString() {
        return "AstroTime[jd=" + julianDate + "]";
    }
}
