/*
 * Main-thread step that fills the hourly forecast screen. It calls initDisplay and loads the tab
 * adapter with the two formats, today's last position, the day header list, the temperature chart
 * and the hourly items. It gives the page adapter the same items and the time zone of timeFormat.
 * It then selects the current tab and swaps the loading bar for the app bar.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;

import app.chart.ChartData;
import app.weather.adapter.HourlyForecastAdapter;
import app.weather.adapter.HourlyPageAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public final class HourlyWeatherUiUpdater implements Runnable {
    public final ChartData chart;
    public final SimpleDateFormat dateFormat;
    /**
     * Handed to the tab adapter as dayHeaders.
     */
    public final List hours;
    public final ActivityWeatherHourlyBase activity;
    public final SimpleDateFormat timeFormat;
    /**
     * Becomes the item list of both the tab adapter and the page adapter.
     */
    public final List timeZones;

    @Override
    public final void run() {

        ActivityWeatherHourlyBase activity = this.activity;
        SimpleDateFormat dateFormat = this.dateFormat;
        SimpleDateFormat timeFormat = this.timeFormat;
        List hours = this.hours;
        List timeZones = this.timeZones;
        ChartData chart = this.chart;
        HourlyForecastAdapter tabAdapter = activity.tabAdapter;
        // The last hour of today, found by HourlyChartBuilder, is read before initDisplay runs and
        // becomes the tab adapter's todayEndPosition.
        int pendingTab = activity.todayLastPosition;
        activity.initDisplay();
        // dateFormat goes to dfTime and timeFormat to dfDay, so callers must pass them to the
        // constructor in that order.
        tabAdapter.dfTime = dateFormat;
        tabAdapter.dfDay = timeFormat;
        tabAdapter.todayEndPosition = pendingTab;
        tabAdapter.dayHeaders = hours;
        tabAdapter.tempCurveData = chart;
        tabAdapter.isTempIconFont = true;
        // Clear then addAll keeps the adapter's list instance, and notifyDataSetChanged is needed
        // for the change to show.
        tabAdapter.hourlyItems.clear();
        tabAdapter.hourlyItems.addAll(timeZones);
        tabAdapter.notifyDataSetChanged();
        HourlyPageAdapter pagerAdapter = activity.pagerAdapter;
        // The page adapter's formatter takes the zone of timeFormat, so the tab and page adapters
        // format times in the same time zone.
        TimeZone timeZone = timeFormat.getTimeZone();
        pagerAdapter.dateFormat.setTimeZone(timeZone);
        pagerAdapter.hours.clear();
        pagerAdapter.hours.addAll(timeZones);
        pagerAdapter.notifyDataSetChanged();
        ((ActivityWeatherHourlyBaseBinding) ((BaseActivity) activity).viewBinding).hourlyPager.setCurrentItem(activity.currentTab, false);
        ((ActivityWeatherHourlyBaseBinding) ((BaseActivity) activity).viewBinding).appBar.setVisibility(View.VISIBLE);
        ((ActivityWeatherHourlyBaseBinding) ((BaseActivity) activity).viewBinding).loadingBar.setVisibility(View.GONE);
    }
    

    public HourlyWeatherUiUpdater(ActivityWeatherHourlyBase activity, SimpleDateFormat dateFormat, SimpleDateFormat timeFormat, List hours, List timeZones, ChartData chart) {
        this.activity = activity;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.hours = hours;
        this.timeZones = timeZones;
        this.chart = chart;
        
    }
}
