package weather.parser;

/**
 * The app's weather codes and detail keys. A weather code is a condition (0 clear, 1 cloudy,
 * 2 overcast, 3 haze, 4 drizzle, 5 light rain, 6 rain, 7 heavy rain, 8 showers, 9 thunderstorm,
 * 10 light snow, 11 snow, 12 heavy snow, 13 sleet, 14 freezing rain, 15 fog) plus 20 at night.
 * An icon key is the number of the ic_weather_code_NN picture (1..14).
 */
public final class WeatherCodes {
    private WeatherCodes() {
    }

    /** Marks the day/night rule of toWeatherCode: night codes are the day code plus 20. */
    public static final class DayNightRule {
        private DayNightRule() {
        }
    }

    /** The condition of an OpenWeather condition id (2xx thunder, 3xx drizzle, 5xx rain, 6xx snow, 7xx atmosphere, 800 clear, 80x clouds). */
    public static int conditionOf(int owId) {
        if (owId >= 200 && owId < 300) return 9;
        if (owId >= 300 && owId < 400) return 4;
        if (owId == 500) return 5;
        if (owId == 501) return 6;
        if (owId >= 502 && owId <= 504) return 7;
        if (owId == 511) return 14;
        if (owId >= 520 && owId < 600) return 8;
        if (owId == 600) return 10;
        if (owId == 601 || (owId >= 620 && owId < 700)) return 11;
        if (owId == 602) return 12;
        if (owId >= 611 && owId <= 616) return 13;
        if (owId == 741) return 15;
        if (owId >= 700 && owId < 800) return 3;
        if (owId == 801 || owId == 802) return 1;
        if (owId == 803 || owId == 804) return 2;
        return 0;
    }

    public static int toWeatherCode(int owId, boolean isDay, Class<DayNightRule> rule) {
        return conditionOf(owId) + (isDay ? 0 : 20);
    }

    public static int toIconKey(int weatherCode) {
        boolean night = weatherCode >= 20 && weatherCode < 40;
        switch (weatherCode % 20) {
            case 0:
                return night ? 2 : 1;
            case 1:
                return night ? 4 : 3;
            case 2:
                return 5;
            case 3:
            case 15:
                return 11;
            case 9:
                return 7;
            case 10:
            case 11:
            case 12:
            case 13:
                return 8;
            default:
                return 6;
        }
    }

    /** The English name of a detail key. */
    public static String getPointName(int key) {
        switch (key) {
            case 10: return "Feels like";
            case 12: return "Dew point";
            case 13: return "Wind speed";
            case 14: return "Wind degree";
            case 15: return "Wind direction";
            case 16: return "Wind direction code";
            case 17: return "Wind gust";
            case 21: return "Humidity";
            case 22: return "Visibility";
            case 24: return "Cloud cover";
            case 25: return "Precipitation";
            case 26: return "Precipitation probability";
            case 27: return "Rain";
            case 29: return "Snow";
            case 30: return "Ice";
            case 32: return "UV index";
            case 51: return "Max feels like";
            case 53: return "Min feels like";
            case 72: return "Pressure";
            default: return "";
        }
    }

    /** The unit of a detail key's value (temperatures °C, speeds km/h, amounts mm). */
    public static String getPointUnit(int key) {
        switch (key) {
            case 10: case 12: case 51: case 53: return "°C";
            case 13: case 17: return "km/h";
            case 14: return "°";
            case 21: case 24: case 26: return "%";
            case 22: return "km";
            case 25: case 27: case 29: case 30: return "mm";
            case 72: return "hPa";
            default: return "";
        }
    }
}
