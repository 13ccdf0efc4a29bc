package forecast;

import java.util.ArrayList;
import java.util.List;

import model.DailyForecast;
import model.HealthIndex;
import model.HourlyWeather;
import model.TimedItem;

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
}
