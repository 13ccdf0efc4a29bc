/*
 * Runnable that applies a result on behalf of another component, chosen by type. Type 0 gives a
 * DailyWeatherAdapter its two date formats, the forecast list and the chart layout. Any other type
 * starts CameraLoader.loadSequentially, with the same five slots holding different objects.
 * DatasourceSwitchTask creates type 0 instances and runs them through runOnUiThread.
 */
package app.weather.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraLoader;
import app.chart.ChartData;
import app.weather.adapter.DailyWeatherAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionService;

public final class WeatherChartTask implements Runnable {
    public final Object target;
    public final Object timeFormat;
    public final Object dateFormat;
    public final Object items;
    public final Object chart;
    public final int type;

    public WeatherChartTask(Object target, Object timeFormat, Object dateFormat, Object items, Object chart, int type) {
        this.type = type;
        this.target = target;
        this.timeFormat = timeFormat;
        this.dateFormat = dateFormat;
        this.items = items;
        this.chart = chart;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                RecyclerView.Adapter recyclerView = (RecyclerView.Adapter) target;
                // The formats must be SimpleDateFormat instances and the adapter a
                // DailyWeatherAdapter, or the casts throw ClassCastException. The last setData
                // argument is always false here.
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) timeFormat;
                SimpleDateFormat simpleDateFormat1 = (SimpleDateFormat) dateFormat;
                ArrayList arrayList = (ArrayList) items;
                ChartData chartData = (ChartData) chart;
                ((DailyWeatherAdapter) recyclerView).setData(simpleDateFormat, simpleDateFormat1, arrayList, chartData, false);
                break;
            default:
                // Here the field names do not describe their contents: timeFormat holds a List,
                // dateFormat a CompletionService, items a MutableLiveData, and chart a
                // String.
                CameraLoader.loadSequentially((CameraLoader) target, (List) timeFormat, (CompletionService) dateFormat,
                        (androidx.lifecycle.MutableLiveData) items, (String) chart);
                break;
        }
    }
}
