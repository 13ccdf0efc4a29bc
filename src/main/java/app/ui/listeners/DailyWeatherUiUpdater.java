/*
 * Main-thread half of the daily forecast load. It prepares the animation, then gives the tab
 * adapter the two formats, the days and the chart. It replaces the pager's fragment list with the
 * same days and jumps to the page DailyWeatherLoader picked. Finally it swaps the loading bar for
 * the app bar.
 */
package app.ui.listeners;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityWeatherDailyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;

import app.chart.ChartData;
import app.weather.adapter.DailyWeatherAdapter;
import app.weather.adapter.PagerFragmentAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public final class DailyWeatherUiUpdater implements Runnable {
    public final ChartData chart;
    public final SimpleDateFormat dateFormat;
    public final List days;
    public final ActivityWeatherDailyBase activity;
    public final SimpleDateFormat timeFormat;

    @Override
    public final void run() {
        ActivityWeatherDailyBase activity = this.activity;
        SimpleDateFormat dateFormat = this.dateFormat;
        SimpleDateFormat timeFormat = this.timeFormat;
        List days = this.days;
        ChartData chart = this.chart;
        DailyWeatherAdapter tabAdapter = activity.tabAdapter;
        // Runs before any adapter receives data.
        activity.prepareAnimation();
        tabAdapter.setData(dateFormat, timeFormat, days, chart, true);
        PagerFragmentAdapter pagerAdapter = activity.pagerAdapter;
        // Clear then addAll replaces the contents but keeps the adapter's own list instance.
        // notifyDataSetChanged must follow, or the pager keeps showing stale pages.
        pagerAdapter.fragments.clear();
        pagerAdapter.fragments.addAll(days);
        pagerAdapter.notifyDataSetChanged();
        ((ActivityWeatherDailyBaseBinding) ((BaseActivity) activity).viewBinding).dailyPager.setCurrentItem(activity.currentPage, false);
        ((ActivityWeatherDailyBaseBinding) ((BaseActivity) activity).viewBinding).appBar.setVisibility(View.VISIBLE);
        ((ActivityWeatherDailyBaseBinding) ((BaseActivity) activity).viewBinding).loadingBar.setVisibility(View.GONE);
    }
    

    /**
     * Both adapters receive the same days list, so changes to it affect both.
     */
    public DailyWeatherUiUpdater(ActivityWeatherDailyBase activity, SimpleDateFormat dateFormat, SimpleDateFormat timeFormat, List days, ChartData chart) {
        this.activity = activity;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.days = days;
        this.chart = chart;
        
    }
}
