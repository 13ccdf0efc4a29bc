/*
 * Runnable that does one of two jobs chosen by kind, with target and argument cast to match. Kind
 * 0 records a statistics event named by argument in the StatisticsManager's database, tagging it
 * with the id of the first stored entry. Any other kind fills the daily forecast screen of an
 * ActivityWeatherDailyBase from a SkyData. It sets the title, trims the forecast list and hands
 * chart work to DailyWeatherLoader on a scheduled executor.
 */
package app.weather;

import android.content.Context;
import android.text.TextUtils;

import app.apod.SkyData;
import app.chart.ChartData;
import app.common.AppExecutors;
import app.common.WeatherFormat;
import app.tree.CityEntry;
import app.ui.listeners.DailyWeatherLoader;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.promotion.statistics.db.StatisticsDatabase;
import com.fenvaro.weather.base.databinding.ActivityWeatherDailyBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

import stats.StatisticsEntry;
import stats.StatisticsEvent;

import app.util.CollectionUtils;

import model.DailyForecast;

public final class BackgroundTask implements Runnable {

    public final Object target;
    public final Object argument;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                StatisticsManager manager = (StatisticsManager) target;
                String eventName = (String) argument;
                // The reads and the insert run on whatever thread runs this task. Only the first
                // stored entry's id is used; with no entries, or an empty id, the event is
                // inserted without entryId.
                List<StatisticsEntry> entries = ((StatisticsDatabase) manager.database.getValue()).statisticsDao().getAll();
                String str = "";
                if (!entries.isEmpty()) {
                    str = entries.get(0).id;
                }
                StatisticsEvent event = new StatisticsEvent(eventName);
                if (!TextUtils.isEmpty(str)) {
                    event.entryId = str;
                }
                ((StatisticsDatabase) manager.database.getValue()).statisticsDao().insert(event);
                return;
            }
            default:
                // Any kind other than 0 needs target to be an ActivityWeatherDailyBase and
                // argument a SkyData, or the casts throw.
                ActivityWeatherDailyBase activity = (ActivityWeatherDailyBase) target;
                SkyData skyData = (SkyData) argument;
                int position = ActivityWeatherDailyBase.defaultPosition;
                Objects.requireNonNull(activity);
                CityEntry weatherBean = skyData.getCity();
                // With no city or an empty forecast list, the task returns without touching the
                // screen.
                if (weatherBean != null) {
                    List<DailyForecast> list = skyData.getListMoon();
                    if (!CollectionUtils.isEmpty(list)) {
                        // The title joins the daily string resource and the city's location name
                        // with a middle dot.
                        String weatherLocation = ((Context) activity).getString(R.string.daily) + " \u00b7 " + weatherBean.location.name;
                        ((ActivityWeatherDailyBaseBinding) ((BaseActivity) activity).binding).titleView.tvTitle.setText(weatherLocation);

                        activity.initData2();

                        // Show at most 15 days
                        if (list.size() > 15) {
                            list = list.subList(0, 15);
                        }
                        SimpleDateFormat format = com.bumptech.glide.manager.i_2.A();
                        SimpleDateFormat format2 = com.bumptech.glide.manager.i_2.u();
                        // Both date formats use the city's time zone, so forecast dates follow the
                        // city rather than the device.
                        format.setTimeZone(weatherBean.location.timeZone);
                        format2.setTimeZone(weatherBean.location.timeZone);
                        String dailyTitle = activity.getDailyTitle();
                        String[][] labels = WeatherFormat.unitTable;
                        ChartData chartData = new ChartData("\u00b0");
                        // The trimmed list, title, a degree-unit ChartData and both formats go to
                        // DailyWeatherLoader, which runs later on the scheduled executor.
                        AppExecutors.getInstance().scheduledExecutor.execute(new DailyWeatherLoader(activity, list, dailyTitle, chartData, format, format2));
                        return;
                    }
                    return;
                }
        }
    }

    public BackgroundTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
