/*
 * Wraps AccuForecastProvider.readCachedHourly for one city as a Callable, so an executor can read
 * the cached hourly forecast without downloading.
 */
package app.weather2;

import model.CityData;

import java.util.concurrent.Callable;

public final class HourlyCachedTask implements Callable {
    public final AccuForecastProvider source;
    public final CityData request;

    public HourlyCachedTask(AccuForecastProvider source, CityData request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public Object call() {
        return source.readCachedHourly(request);
    }
}
