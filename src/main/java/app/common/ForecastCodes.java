package app.common;

/**
 * Reads the app's weather codes (see weather.parser.WeatherCodes): a condition 0..15, plus 20 at
 * night.
 */
public final class ForecastCodes {

    private ForecastCodes() {
    }

    /** The code as the app's own code: the forecasts already carry those, so it is the code itself. */
    public static int normalizeCode(int weatherCode) {
        return WeatherCodeMapper.mapWeatherCode(weatherCode);
    }
}
