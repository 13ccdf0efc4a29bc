/*
 * Builds the hourly temperature chart for ActivityWeatherHourlyBase from a list of HourlyWeather
 * items, then hands the result to the UI thread. One pass over the items picks the tab whose id
 * matches the intent's "hourlyId" extra, records the last index of today, adds day labels at
 * midnights, and converts the temperature and feels-like values. A second stage scales both series
 * into one ChartData using a shared minimum and maximum, so the two curves share one vertical
 * scale. The labels, the items and the chart are then passed to an HourlyWeatherUiUpdater through
 * runOnUiThread.
 */
package app.ui.listeners;

import android.graphics.PointF;
import android.text.TextUtils;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;

import app.apod.AxisLabel;
import app.chart.ChartData;
import app.chart.ChartPoint;
import app.common.AppPreferences;
import app.common.DensityUtils;
import app.common.WeatherFormat;
import model.HourlyWeather;
import app.common.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class HourlyChartBuilder implements Runnable {

    public final ActivityWeatherHourlyBase component;
    /**
     * Raw list: each element is cast to HourlyWeather in run, so an element of another type throws
     * ClassCastException.
     */
    public final List hourlyItems;
    /**
     * Its output is compared with "00:00" and "12 AM" to detect midnight, so day labels appear
     * only if the pattern yields one of those forms.
     */
    public final SimpleDateFormat hourFormat;
    public final SimpleDateFormat dayFormat;

    public HourlyChartBuilder(ActivityWeatherHourlyBase component, List hourlyItems, SimpleDateFormat hourFormat, SimpleDateFormat dayFormat) {
        this.component = component;
        this.hourlyItems = hourlyItems;
        this.hourFormat = hourFormat;
        this.dayFormat = dayFormat;
    }

    @Override
    public final void run() {
        String hourlyId = component.getIntent().getStringExtra("hourlyId");
        ChartData chartData = new ChartData("\u00b0");
        List<Integer> temperatures = new ArrayList<>();
        List<Integer> feelsLikeTemperatures = new ArrayList<>();
        List labels = new ArrayList<>();

        for (int index = 0; index < hourlyItems.size(); index++) {
            HourlyWeather item = (HourlyWeather) hourlyItems.get(index);
            // If several items match, the last match wins; a null hourlyId leaves currentTab
            // unchanged.
            if (hourlyId != null && hourlyId.equals(item.id)) {
                component.currentTab = index;
            }
            String hour = hourFormat.format(new Date(item.timeMillis));
            // The first item always gets the "today" label at x 0 and position 0, whatever its
            // hour.
            if (index == 0) {
                String today = component.getString(R.string.today);
                labels.add(new AxisLabel(0, 0, today));
            } else if ("00:00".equals(hour) || "12 AM".equals(hour)) {
                // The first midnight marks the end of today
                if (component.todayLastPosition == -1) {
                    component.todayLastPosition = index - 1;
                }
                // The label's x assumes 70 dp per item, and its position is the index just before
                // midnight, which is the last hour of the previous day.
                String day = dayFormat.format(new Date(item.timeMillis));
                float itemSpacing = ScreenUtils.dpToPx(70.0f);
                labels.add(new AxisLabel((int) (itemSpacing * index), index - 1, day));
            }
            temperatures.add(WeatherFormat.convertTemperature(item.temperature));
            feelsLikeTemperatures.add(WeatherFormat.convertTemperature(item.feelsLikeTemperature));
        }

        // A font scale of -1 maps to 1.0 and any other scale is enlarged by 1.2; heightScale
        // multiplies by 1.2 again, so with scale -1 heightScale is 1.2.
        final float textScale = AppPreferences.getFontScale() == -1.0f ? 1.0f : AppPreferences.getFontScale() * 1.2f;
        final int dayTempWidth = (int) DensityUtils.dpToPx(70.0f);
        final int dayTemHeight = (int) DensityUtils.dpToPx(100.0f);
        final float heightScale = textScale * 1.2f;
        final float dayTagTop = (int) DensityUtils.dpToPx(35.0f);

        // With no items, chartData keeps only its unit and is still posted to the UI thread.
        if (temperatures.size() != 0) {
            chartData.count = temperatures.size();
            chartData.points = new ArrayList<>();
            chartData.points2 = new ArrayList<>();
            // Sentinels near the int range make the first value replace both bounds; both series
            // are scanned, so the bounds cover temperature and feels-like alike.
            chartData.maxValue = -2.1474836E9f;
            chartData.minValue = 2.1474836E9f;
            for (int index = 0; index < chartData.count; index++) {
                float value = temperatures.get(index);
                if (value > chartData.maxValue) {
                    chartData.maxValue = value;
                }
                if (value < chartData.minValue) {
                    chartData.minValue = value;
                }
            }
            for (int index = 0; index < chartData.count; index++) {
                float value = feelsLikeTemperatures.get(index);
                if (value > chartData.maxValue) {
                    chartData.maxValue = value;
                }
                if (value < chartData.minValue) {
                    chartData.minValue = value;
                }
            }
            float range = (chartData.maxValue - chartData.minValue) * 1.5f;
            // A flat series makes the span 0, and 1 is used instead so that unitHeight is not a
            // division by zero.
            float valueRange = range == 0.0f ? 1.0f : range;
            float chartHeight = dayTemHeight;
            float unitHeight = Math.abs(chartHeight - dayTagTop) / valueRange;
            chartData.labels = new ArrayList<>();
            chartData.labels2 = new ArrayList<>();
            // Layout direction 1 is right-to-left for the default locale.
            boolean rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;

            for (int index = 0; index < chartData.count; index++) {
                float firstValue = temperatures.get(index) - chartData.minValue;
                ChartPoint firstPoint = new ChartPoint();
                float offsetX = index * dayTempWidth;
                float x = dayTagTop + offsetX;
                // Example with heightScale 1.2, min 10 and max 20: the span is 15 and unitHeight
                // is 65/15 dp; the value 20 gives (10 × 4.33 + 35) / 1.2 ≈ 65.3 dp, so y ≈ 100 −
                // 65.3 = 34.7 dp, while the value 10 gives y ≈ 70.8 dp. Higher temperatures get
                // smaller y and sit higher on screen.
                float firstY = chartHeight - (firstValue * unitHeight + dayTagTop) / heightScale;
                // Right-to-left layouts mirror the x position
                float firstX;
                if (rtl) {
                    firstX = dayTempWidth - dayTagTop - offsetX;
                } else {
                    firstX = x;
                }
                PointF firstPosition = new PointF(firstX, firstY);
                chartData.points.add(firstPosition);
                firstPoint.position = firstPosition;
                firstPoint.suffix = chartData.unit;
                firstPoint.value = temperatures.get(index);
                chartData.labels.add(firstPoint);
                // maxY and minY track the largest and smallest drawn y over both series, truncated
                // to int.
                if (chartData.maxY < firstPosition.y) {
                    chartData.maxY = (int) firstPosition.y;
                }
                if (chartData.minY > firstY) {
                    chartData.minY = (int) firstPosition.y;
                }

                float secondValue = feelsLikeTemperatures.get(index) - chartData.minValue;
                ChartPoint secondPoint = new ChartPoint();
                float secondY = chartHeight - (secondValue * unitHeight + dayTagTop) / heightScale;
                if (rtl) {
                    // x is reassigned only in right-to-left layouts, which gives the feels-like
                    // point the same mirrored x as firstX.
                    x = dayTempWidth - dayTagTop - offsetX;
                }
                PointF secondPosition = new PointF(x, secondY);
                chartData.points2.add(secondPosition);
                secondPoint.position = secondPosition;
                secondPoint.suffix = chartData.unit;
                secondPoint.value = feelsLikeTemperatures.get(index);
                chartData.labels2.add(secondPoint);
                if (chartData.maxY < secondPosition.y) {
                    chartData.maxY = (int) secondPosition.y;
                }
                if (chartData.minY > secondY) {
                    chartData.minY = (int) secondPosition.y;
                }
            }
        }

        // runOnUiThread runs the updater at once when already on the UI thread and otherwise posts
        // it there.
        component.runOnUiThread(new HourlyWeatherUiUpdater(this.component, this.hourFormat, this.dayFormat, labels, this.hourlyItems, chartData));
    }
}
