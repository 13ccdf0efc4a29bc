package astroparams;

/**
 * Setters of the observer's place.
 */
public interface LocationParams<T> {
    /** Latitude and longitude in degrees. */
    T f(double lat, double lng);

    /** Height above sea level in metres. */
    T height(double metres);

    /** Same place as the other parameters. */
    T d(Object other);
}
