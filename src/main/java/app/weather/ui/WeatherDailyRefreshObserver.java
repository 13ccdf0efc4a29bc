package app.weather.ui;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;

import app.chart.ChartData;
import app.common.AppExecutors;
import app.tree.CityEntry;
import app.ui.listeners.DailyWeatherLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Fills the daily screen whenever the shown city is published: the days are handed to
 * DailyWeatherLoader on a background thread, which lays out the temperature chart and then
 * updates the tabs and pages on the UI thread. A city without daily data leaves the screen as is.
 */
public final class WeatherDailyRefreshObserver implements Observer<CityEntry> {
    public final ActivityWeatherDailyBase activity;

    public WeatherDailyRefreshObserver(ActivityWeatherDailyBase activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CityEntry entry) {
        if (entry == null || activity.isFinishing()) {
            return;
        }
        ArrayList days = entry.getDailyData();
        if (days == null || days.isEmpty()) {
            return;
        }
        // The tabs show the weekday over the month and day, in the city's time zone.
        SimpleDateFormat weekFormat = new SimpleDateFormat("EEE", Locale.getDefault());
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
        if (entry.city != null && entry.city.timeZone != null) {
            weekFormat.setTimeZone(entry.city.timeZone);
            dayFormat.setTimeZone(entry.city.timeZone);
        }
        AppExecutors.getInstance().scheduledExecutor.execute(new DailyWeatherLoader(activity,
                new ArrayList(days), activity.getDailyTitle(), new ChartData(), weekFormat, dayFormat));
    }
}
