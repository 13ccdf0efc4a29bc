package tasks;

import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.fenvaro.weather.base.ui.datasource.HourliesPreviewAdapter;

import model.HourlyWeather;

import app.chart.ChartData;
import app.common.AppExecutors;
import app.common.DensityUtils;
import app.common.WeatherFormat;

import java.util.ArrayList;

/**
 * Builds the hourly temperature curve of the OpenWeather preview list off the UI thread, then
 * hands the hours and the curve to the fragment's owAdapter on the main thread. It is the
 * OpenWeather counterpart of the World Weather Online and Weatherbit tasks; kind is kept for the
 * caller's numbering.
 */
public final class HourlyListRunnable implements Runnable {
    public final Object target;
    public final Object extra;
    public final int kind;

    public HourlyListRunnable(Object target, Object extra, int kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DatasourceHourlyDetailFragment fragment = (DatasourceHourlyDetailFragment) target;
        ArrayList items = (ArrayList) extra;
        ArrayList temperatures = new ArrayList();
        for (int index = 0; index < items.size(); index++) {
            temperatures.add(WeatherFormat.convertTemperature(((HourlyWeather) items.get(index)).temperature));
        }
        ChartData chartData = new ChartData("\u00b0");
        // Same size as the other two preview curves: 70 dp wide per hour, 120 dp high.
        chartData.layoutSingle(temperatures, (int) DensityUtils.dpToPx(70.0F), (int) DensityUtils.dpToPx(120.0F));
        AppExecutors.getInstance().mainExecutor.execute(() ->
                ((HourliesPreviewAdapter) fragment.owAdapter).setData(fragment.timeFormat, fragment.dateFormat, items, chartData));
    }
}
