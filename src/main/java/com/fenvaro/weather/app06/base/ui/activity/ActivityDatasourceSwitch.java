/*
 * Adds daily rows to the datasource-switch detail base screen. The daily list gets a
 * DailyWeatherAdapter, and a non-empty daily list goes to a DatasourceSwitchTask on the shared
 * scheduled executor. The hourly hooks return no adapter and ignore their data. Weather codes
 * resolve to animation file names for the icons.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.adapter.DailyWeatherAdapter;

import app.weather.ui2.DatasourceSwitchTask;

import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchDetailBaseBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

import app.common.AppExecutors;

import app.weather.launch.WeatherIconUtils;

import navigation.ActivityStarter;

import app.util.CollectionUtils;

import model.DailyForecast;
import model.HourlyWeather;

import java.util.ArrayList;

public class ActivityDatasourceSwitch extends ActivitySwitchDatasourceDetailBase<ActivityDatasourceSwitchDetailBaseBinding> {
    /**
     * Passed as the type to DatasourceSwitchTask in setDailiesData, in place of the caller's type
     * argument.
     */
    public static final int DEFAULT_TYPE = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityDatasourceSwitch.class);
    }

    /**
     * Hourly data is dropped; getHourliesAdapter hands the base class null, so there is no hourly
     * adapter to fill.
     */
    @Override
    public void setHourliesData(int type, RecyclerView.Adapter<?> adapter, ArrayList<HourlyWeather> hourlyWeatherList) {
    }

    @Override
    public void setDailiesData(int type, RecyclerView.Adapter<?> adapter, ArrayList<DailyForecast> dailyWeatherList) {
        // Only a list that CollectionUtils judges non-empty schedules work, so an empty list
        // leaves the adapter's current rows untouched.
        if (!CollectionUtils.isEmpty(dailyWeatherList)) {
            // The task runs on the scheduled executor, off the calling thread, and receives this
            // activity, the list and the adapter.
            AppExecutors.getInstance().scheduledExecutor.execute(new DatasourceSwitchTask(this, dailyWeatherList, adapter, ActivityDatasourceSwitch.DEFAULT_TYPE));
        }
    }

    @Override
    public final Object getWeatherIcon(int weatherCode) {
        return WeatherIconUtils.getAnimationFileName(weatherCode);
    }

    @Override
    public int getDailiesOrientation() {
        return 0;
    }

    @Override
    public RecyclerView.Adapter<?> getHourliesAdapter(int type, ActivitySwitchDatasourceDetailBase.ItemClickListener clickListener) {
        // No hourly adapter exists for this screen, so the base class gets null for the hourly
        // list.
        return null;
    }

    @Override
    public RecyclerView.Adapter<?> getDailiesAdapter(int type, ActivitySwitchDatasourceDetailBase.ItemClickListener clickListener) {
        return new DailyWeatherAdapter(this, clickListener);
    }

    @Override
    public int getHourliesOrientation() {
        return 0;
    }
}
