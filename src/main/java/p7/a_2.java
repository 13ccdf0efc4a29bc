package p7;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import astro.AstroTime;
import astroparams.ExtraParams;
import astroparams.LocationParams;
import astroparams.TimeParams;

/**
 * Parameters shared by the sun and moon calculators: the observer's place (degrees, height in
 * metres), the start time as a calendar in the place's zone, and the unit results are rounded
 * to. Each setter returns the calculator itself (T), so calls chain.
 */
public abstract class a_2<T> implements LocationParams<T>, TimeParams<T>, ExtraParams<T>, Cloneable {
    public double latitude;
    public double longitude;
    public double height;
    public TimeUnit timeUnit = TimeUnit.MINUTES;
    /** The start time. */
    public Calendar j = Calendar.getInstance();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** Observer's place in degrees; latitude is kept within -90..90. */
    @Override
    public T f(double lat, double lng) {
        if (lat < -90.0 || lat > 90.0) {
            throw new IllegalArgumentException("Latitude out of range, -90 <= " + lat + " <= 90");
        }
        latitude = lat;
        longitude = lng;
        return self();
    }

    /** Observer's height above sea level, in metres. */
    @Override
    public T height(double metres) {
        height = Math.max(metres, 0.0);
        return self();
    }

    /** Copies place and height from other parameters. */
    @Override
    public T d(Object other) {
        a_2<?> o = (a_2<?>) other;
        latitude = o.latitude;
        longitude = o.longitude;
        height = o.height;
        return self();
    }

    /** Start time from its fields in the current zone; month is 1..12. */
    @Override
    public T k(int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = (Calendar) j.clone();
        cal.clear();
        cal.set(year, month - 1, day, hour, minute, second);
        j = cal;
        return self();
    }

    /** Start time from an instant. */
    @Override
    public T on(long millis) {
        Calendar cal = (Calendar) j.clone();
        cal.setTimeInMillis(millis);
        j = cal;
        return self();
    }

    /**
     * Moves the start time to the zone, keeping its local date and time fields, so a time given
     * with k means that wall-clock time in the zone. A null zone is ignored.
     */
    @Override
    public T e(TimeZone zone) {
        if (zone == null) {
            return self();
        }
        Calendar cal = Calendar.getInstance(zone);
        cal.clear();
        cal.set(j.get(Calendar.YEAR), j.get(Calendar.MONTH), j.get(Calendar.DAY_OF_MONTH),
                j.get(Calendar.HOUR_OF_DAY), j.get(Calendar.MINUTE), j.get(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, j.get(Calendar.MILLISECOND));
        j = cal;
        return self();
    }

    /** Moves the start time to the midnight that begins its day. */
    public T midnight() {
        Calendar cal = (Calendar) j.clone();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        j = cal;
        return self();
    }

    /** An independent copy of these parameters. */
    @Override
    @SuppressWarnings("unchecked")
    public T b() {
        try {
            a_2<T> copy = (a_2<T>) super.clone();
            copy.j = (Calendar) j.clone();
            return (T) copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public AstroTime getTime() {
        return AstroTime.of(j);
    }

    /** Latitude in radians. */
    public double getLatitude() {
        return Math.toRadians(latitude);
    }

    /** Longitude in radians. */
    public double getLongitude() {
        return Math.toRadians(longitude);
    }
}
