/*
 * Runs one of two actions chosen by kind. Kind 0 runs a cursor holder's callback. Any other kind
 * builds a temperature chart for an hourly detail fragment on the calling thread and posts
 * SecondaryRefreshTask with the items and the chart to the main executor.
 */
package app.weather.tasks;

import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;

import model.HourlyWeather;

import app.chart.ChartData;

import app.common.AppExecutors;
import app.common.WeatherFormat;

import datasource.SecondaryRefreshTask;

import java.util.ArrayList;

import app.common.DensityUtils;

public final class ListRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public final Object extra;

    public ListRunnable(Object target1, Object extra1, int kind1) {
        kind = kind1;
        target = target1;
        extra = extra1;
    }

    @Override
    public final void run() {
        Object value;
        Object extraValue;
        switch (kind) {
            case 0:
                value = target;
                CursorHolder holder = (CursorHolder) value;
                extraValue = extra;
                String sql = (String) extraValue;
                holder.callback.execute();
                return;
        }
        value = target;
        DatasourceHourlyDetailFragment detailFragment = (DatasourceHourlyDetailFragment) value;
        extraValue = extra;
        ArrayList items = (ArrayList) extraValue;
        int defaultIndex = DatasourceHourlyDetailFragment.defaultIndex;
        ArrayList temperatures = new ArrayList();
        // Passes each hourly item's temperature through convertTemperature, giving one int per
        // item in the list's order. An empty list yields an empty series.
        for (int index = 0; index < items.size(); ++index) {
            int convertedTemp = WeatherFormat.convertTemperature(((HourlyWeather) items.get(index)).temperature);
            temperatures.add(convertedTemp);
        }

        String[][] unitTable = WeatherFormat.unitTable;
        ChartData chartData = new ChartData("\u00b0");
        // The chart uses the degree sign as its unit label and is laid out between 70 dp and 120
        // dp. The (int) casts drop any fractional pixel.
        chartData.layoutSingle(temperatures, (int) DensityUtils.dpToPx(70.0F), (int) DensityUtils.dpToPx(120.0F));
        // Only the fragment refresh goes to the main executor; the chart is already fully laid out
        // at this point.
        AppExecutors.getInstance().mainExecutor.execute(new SecondaryRefreshTask(detailFragment, items, chartData));

    }

}
