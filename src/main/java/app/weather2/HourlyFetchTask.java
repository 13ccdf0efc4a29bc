/*
 * Callable that runs OpenWeatherLoader.loadHourlyFromCache for one loader and city, letting
 * loadCached read the cached hourly forecast on the shared executor.
 */
package app.weather2;

import java.util.concurrent.Callable;

import model.CityData;

public final class HourlyFetchTask implements Callable {
  public final OpenWeatherLoader loader;
  public final CityData request;

  public HourlyFetchTask(OpenWeatherLoader loader, CityData cityData) {
    this.loader = loader;
    this.request = cityData;
  }

  @Override
  public final Object call() {
    return OpenWeatherLoader.loadHourlyFromCache(this.loader, this.request);
  }
}
