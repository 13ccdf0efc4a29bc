package astroparams;

import java.util.TimeZone;

/**
 * Setters of the start time.
 */
public interface TimeParams<T> {
    /** Date and time fields; month is 1..12. */
    T k(int year, int month, int day, int hour, int minute, int second);

    /** An instant in milliseconds. */
    T on(long millis);

    /** The zone the time fields are read in. */
    T e(TimeZone zone);
}
