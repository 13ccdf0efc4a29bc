package app.weather2;

/**
 * A source fed by the World Weather Online all-in-one file: fetch downloads that file (see
 * WorldWeatherOnlineSource2) and then reads it from the cache.
 */
public abstract class ProviderSource<T> extends WorldWeatherOnlineSource2<T> {
    /** A forecast whose last entry is still ahead of now is current. */
    public boolean isCurrent(long time) {
        return time > System.currentTimeMillis();
    }
}
