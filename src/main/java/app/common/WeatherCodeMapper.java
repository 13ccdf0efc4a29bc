package app.common;

/**
 * Turns a forecast's weather code into the weather type the backgrounds are chosen by. The
 * forecasts already carry the app's own codes (the same ones the main screen hands to
 * getWeatherBackgroundResourceId), so the code is the type.
 */
public final class WeatherCodeMapper {

    private WeatherCodeMapper() {
    }

    public static int mapWeatherCode(int weatherCode) {
        return weatherCode;
    }
}
