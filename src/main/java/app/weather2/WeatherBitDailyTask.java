package app.weather2;

import java.util.concurrent.Callable;

import model.CityData;

/**
 * Performs no download. It returns whatever the loader's readDailyCache yields for this request.
 */
public final class WeatherBitDailyTask implements Callable {
    public final WeatherBitSource loader;
    public final CityData request;

    public WeatherBitDailyTask(WeatherBitSource loader, CityData request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final Object call() {
        return loader.readDailyCache(request);
    }
}
