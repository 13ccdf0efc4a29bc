/*
 * Prepares the daily forecast screen before it is shown. run converts each day's high and low
 * temperatures into two lists that stay aligned by index with days. It remembers which page
 * matches the requested city id and lays out the dual temperature chart. It then posts
 * DailyWeatherUiUpdater with runOnUiThread. currentPage is written here and read by that updater,
 * so the updater is posted only after the loop has finished.
 */
package app.ui.listeners;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.chart.ChartData;
import app.common.AppPreferences;
import app.common.DensityUtils;
import app.common.WeatherFormat;
import model.DailyForecast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DailyWeatherLoader implements Runnable {
    public final ChartData chart;
    public final String cityId;
    public final SimpleDateFormat dateFormat;
    /**
     * Elements are cast to DailyForecast, so every entry must be one.
     */
    public final List days;
    public final ActivityWeatherDailyBase activity;
    public final SimpleDateFormat timeFormat;

    @Override
    public final void run() {
        ActivityWeatherDailyBase activity = this.activity;
        List days = this.days;
        String cityId = this.cityId;
        ChartData chart = this.chart;
        SimpleDateFormat dateFormat = this.dateFormat;
        SimpleDateFormat timeFormat = this.timeFormat;
        int position = ActivityWeatherDailyBase.defaultPosition;
        Objects.requireNonNull(activity);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (int index = 0; index < days.size(); index++) {
            DailyForecast dailyForecast = (DailyForecast) days.get(index);
            // If several days share the id, the last match wins. A null cityId or no match leaves
            // currentPage at its previous value.
            if (cityId != null && cityId.equals(dailyForecast.id)) {
                activity.currentPage = index;
            }
            arrayList.add(Integer.valueOf(WeatherFormat.convertTemperature(dailyForecast.maxTemp)));
            arrayList2.add(Integer.valueOf(WeatherFormat.convertTemperature(dailyForecast.minTemp)));
        }
        // A stored scale of -1 counts as unset and gives 1.0. Any other value is multiplied by
        // 1.2, so a stored 1.0 gives 1.2.
        float fontScale = AppPreferences.getFontScale() == -1.0f ? 1.0f : AppPreferences.getFontScale() * 1.2f;
        // The factor is multiplied by 1.2 again, so an unset preference passes 1.2 and a stored
        // 1.0 passes 1.44. The 70 dp and 100 dp sizes are converted to pixels first.
        chart.layoutDual(arrayList, arrayList2, (int) DensityUtils.dpToPx(70.0f), (int) DensityUtils.dpToPx(100.0f), fontScale * 1.2f);
        ((ShadowActivity) activity).runOnUiThread(new DailyWeatherUiUpdater(activity, dateFormat, timeFormat, days, chart));
    }
    

    /**
     * str is the id of the city whose page should be selected first.
     */
    public DailyWeatherLoader(ActivityWeatherDailyBase activity, List days, String str, ChartData chart, SimpleDateFormat dateFormat, SimpleDateFormat timeFormat) {
        this.activity = activity;
        this.days = days;
        this.cityId = str;
        this.chart = chart;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        
    }
}
