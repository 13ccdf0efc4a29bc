package forecast;

import java.util.ArrayList;
import java.util.List;

import model.DailyForecast;
import model.HealthIndex;
import model.HourlyWeather;
import model.TimedItem;

import cn.thonor.ctshttqyg.R;

import app.tree.CityEntry;
import app.tree.CityManager;

import data.holder.TimedEntry;

/**
 * Helpers that pick and prepare a city's forecasts for the screens.
 */
public final class ForecastLoader {

    private ForecastLoader() {
    }

    /**
     * The hourly forecasts that have not passed yet, in their order; an empty list for null.
     */
    public static List<HourlyWeather> filterHourly(List<HourlyWeather> hourly) {
        return notExpired(hourly);
    }

    /**
     * The daily forecasts that have not passed yet, in their order; an empty list for null.
     */
    public static List<DailyForecast> filterDaily(List<DailyForecast> daily) {
        return notExpired(daily);
    }

    private static <T extends TimedItem> List<T> notExpired(List<T> items) {
        ArrayList<T> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (T item : items) {
            if (!item.isExpired()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The life indices of one day for the health screen: those of the first day in the list, in
     * their order. An empty list for null.
     */
    public static List<HealthIndex> buildHealthItems(List<HealthIndex> indices) {
        ArrayList<HealthIndex> items = new ArrayList<>();
        if (indices == null) {
            return items;
        }
        Long day = null;
        for (HealthIndex index : indices) {
            if (index == null) {
                continue;
            }
            if (day == null) {
                day = index.dayTime;
            }
            if (index.dayTime == day) {
                items.add(index);
            }
        }
        return items;
    }

    public static List<HealthIndex> toHealthList(List<HealthIndex> indices) {
        return buildHealthItems(indices);
    }

    /**
     * Whether a weather code (condition plus 20 at night, see weather.parser.WeatherCodes) is
     * precipitation: drizzle, rain, showers, thunderstorm, snow, sleet or freezing rain (4..14).
     */
    public static boolean isPrecipitation(int weatherCode) {
        int condition = weatherCode % 20;
        return condition >= 4 && condition <= 14;
    }

    /** Whether an hourly forecast's weather code shows a precipitation icon. */
    public static boolean isPrecipitationIcon(int weatherCode) {
        return isPrecipitation(weatherCode);
    }

    /** A row of the hourly list for a moment (a sun event) inside the hour of the given forecast. */
    public static TimedEntry createEntry(long time, HourlyWeather hourlyWeather) {
        TimedEntry entry = new TimedEntry(hourlyWeather);
        entry.timestamp = time;
        return entry;
    }

    /** The daily forecasts of a city's (hourly, daily) pair, or null before any data. */
    @SuppressWarnings("unchecked")
    public static List<DailyForecast> getDailyForecasts(Object weatherData) {
        if (weatherData instanceof q0.c_2) {
            return (List<DailyForecast>) ((q0.c_2<?, ?>) weatherData).b;
        }
        return null;
    }

    /** The name of a UV index's level: low (0-2), moderate (3-5), high (6-7), very high (8-10), extreme. */
    public static int getUvLevelRes(int uvIndex) {
        if (uvIndex <= 2) {
            return R.string.uv_level_low;
        }
        if (uvIndex <= 5) {
            return R.string.uv_level_moderate;
        }
        if (uvIndex <= 7) {
            return R.string.uv_level_high;
        }
        if (uvIndex <= 10) {
            return R.string.uv_level_very_high;
        }
        return R.string.uv_level_extreme;
    }

    /** The daily forecasts still to come of the city with this id; null when no such city. */
    public static List<DailyForecast> loadDaily(int cityId) {
        CityEntry cityEntry = CityManager.getCity(cityId);
        return cityEntry == null ? null : filterDaily(cityEntry.getDailyData());
    }

    /** The hourly forecasts still to come of the city with this id; null when no such city. */
    public static List<HourlyWeather> loadHourly(int cityId) {
        CityEntry cityEntry = CityManager.getCity(cityId);
        return cityEntry == null ? null : filterHourly(cityEntry.getHourlyData());
    }
}
