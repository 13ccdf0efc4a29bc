/*
 * Runs an hourly forecast refresh for one city as a Callable. Unless the provider skips the city,
 * it downloads through the normal host and then the fallback host, and reports a failure when both
 * fail. It returns the cached hourly data either way.
 */
package app.weather2;

import app.tree.WeatherDataModule;
import model.CityData;

import java.util.concurrent.Callable;

public final class HourlyRefreshTask implements Callable {
    public final AccuForecastProvider source;
    public final CityData request;

    public HourlyRefreshTask(AccuForecastProvider source, CityData request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public Object call() {
        AccuForecastProvider source = this.source;
        CityData request = this.request;
        if (!source.isSkipped(request)) {
            boolean downloaded = source.downloadHourly(false, request);
            if (!downloaded)
                downloaded = source.downloadHourly(true, request);
            if (!downloaded) {
                WeatherDataModule.reportProxyUpdate(request.name, "Accu.Hourly", false);
            }
        }
        return source.readCachedHourly(request);
    }
}
