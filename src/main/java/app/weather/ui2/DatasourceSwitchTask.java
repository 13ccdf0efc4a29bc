/*
 * Runnable with two jobs, chosen by type, that casts its three Object fields per branch, so
 * callers must pass matching types. Type 0 builds the daily high/low temperature chart for the
 * datasource switch screen and hands it to WeatherChartTask through runOnUiThread. Any other type
 * wraps a runnable with its completer and runs it on an executor's delegate.
 */
package app.weather.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.chart.ChartData;
import app.common.AppPreferences;
import app.common.DensityUtils;
import app.common.WeatherFormat;
import app.concurrent.CompletingRunnable;
import app.concurrent.DelegatingExecutor;
import app.concurrent.TaskFuture;
import model.DailyForecast;

import com.fenvaro.weather.app06.base.ui.activity.ActivityDatasourceSwitch;

import java.text.DateFormat;
import java.util.ArrayList;

public final class DatasourceSwitchTask implements Runnable {
    public final Object activity;
    public final Object list;
    public final Object adapter;
    public final int type;

    public DatasourceSwitchTask(Object activity, Object list, Object adapter, int type) {
        this.type = type;
        this.activity = activity;
        this.list = list;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                ActivityDatasourceSwitch datasourceSwitch = (ActivityDatasourceSwitch) activity;
                ArrayList dailyForecasts = (ArrayList) list;
                RecyclerView.Adapter recyclerAdapter = (RecyclerView.Adapter) adapter;
                ChartData chartData = new ChartData("\u00b0");
                ArrayList highTemps = new ArrayList<>();
                ArrayList lowTemps = new ArrayList<>();
                // Each forecast adds one high and one low, so both lists keep the forecast order
                // and size. An empty forecast list yields empty series.
                for (int index = 0; index < dailyForecasts.size(); index++) {
                    DailyForecast forecast = (DailyForecast) dailyForecasts.get(index);
                    highTemps.add(Integer.valueOf(WeatherFormat.formatTemperature(forecast.highTemp)));
                    lowTemps.add(Integer.valueOf(WeatherFormat.formatTemperature(forecast.lowTemp)));
                }
                // An unset scale (-1) counts as 1.0; any other scale is multiplied by 1.2. The
                // result is multiplied by 1.2 again at the call below, so a scale of 1.0 reaches
                // layoutDual as 1.44 and an unset one as 1.2.
                float scale = AppPreferences.getFontScale() == -1.0F ? 1.0F : AppPreferences.getFontScale() * 1.2F;
                chartData.layoutDual(highTemps, lowTemps, (int) DensityUtils.dpToPx(70.0F), (int) DensityUtils.dpToPx(100.0F), scale * 1.2F);
                DateFormat timeFormat = com.bumptech.glide.manager.i_2.A();
                DateFormat dateFormat = com.bumptech.glide.manager.i_2.u();
                // Both formats use the city's time zone. WeatherChartTask later casts them to
                // SimpleDateFormat.
                timeFormat.setTimeZone(datasourceSwitch.weatherData.cityInfo.timeZone);
                dateFormat.setTimeZone(datasourceSwitch.weatherData.cityInfo.timeZone);
                datasourceSwitch.runOnUiThread(new WeatherChartTask(recyclerAdapter, timeFormat, dateFormat, dailyForecasts, chartData, 0));
                break;
            default:
                DelegatingExecutor executor = (DelegatingExecutor) activity;
                Runnable runnable = (Runnable) list;
                TaskFuture.Completer completer = (TaskFuture.Completer) adapter;
                // CompletingRunnable pairs the task with its completer before the task reaches the
                // underlying executor.
                executor.delegate.execute(new CompletingRunnable(runnable, completer));
                break;
        }
    }
}
