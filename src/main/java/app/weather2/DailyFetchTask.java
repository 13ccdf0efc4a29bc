/*
 * Callable that runs OpenWeatherLoader.loadDailyFromCache for one loader and city, letting
 * loadCached read the cached daily forecast on the shared executor.
 */
package app.weather2;

import java.util.concurrent.Callable;

import model.CityData;

public final class DailyFetchTask implements Callable {
  public final OpenWeatherLoader loader;
  public final CityData request;

  public DailyFetchTask(OpenWeatherLoader loader, CityData cityData) {
    this.loader = loader;
    this.request = cityData;
  }

  @Override
  public final Object call() {
    return OpenWeatherLoader.loadDailyFromCache(this.loader, this.request);
  }
}
