/*
 * Reacts to observed values for one of two activities, chosen by mode. Mode 0 sets the window
 * background of an ActivityWeatherCurrent from a resource id. Any other mode takes a CityEntry,
 * loads its SkyData and rebuilds the trend screen of an ActivityWeatherTrendBase: visibility and
 * feels-like charts come from the capped sun list, then wind speed, precipitation and UV index
 * charts come from the moon list. Each of those three passes fills labels, values and a min/max
 * range, clears the chart, adds a series, sets the axis range and starts a bounce animation.
 * Arrays and ranges are kept in fields of the trend activity rather than in locals, and the wind
 * and precipitation passes reuse its labels field in turn.
 */
package app.weather.ui2;

import android.graphics.Color;
import android.view.View;
import android.view.animation.BounceInterpolator;

import androidx.lifecycle.Observer;

import cn.thonor.ctshttqyg.R;

import app.apod.SkyData;
import app.common.AppPreferences;
import app.common.WeatherFormat;
import app.tree.CityEntry;
import app.weather.ui.DelayedActionRunnable;

import app.chart.animation.ChartAnimation;
import model.DailyForecast;
import model.DataPoint;
import chartdata.LineChartData;
import moonphase.handlers.CallbackDispatcher;
import forecast.ForecastLoader;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

import java.util.Date;
import java.util.List;

public final class ActivityUpdateObserver implements Observer {
    /**
     * Mode 0 selects the background update; any other value selects the trend rebuild.
     */
    public final int mode;
    public final BaseActivity activity;

    /**
     * The activity must be the type the mode expects, or the cast in onChanged throws.
     */
    public ActivityUpdateObserver(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0:
                ActivityWeatherCurrent currentActivity = (ActivityWeatherCurrent) activity;
                int res = (int) o;
                // A value of -1 leaves the current window background in place.
                if (res != -1) {
                    currentActivity.getWindow().setBackgroundDrawableResource(res);
                }
                break;
            default:
                ActivityWeatherTrendBase trendActivity = (ActivityWeatherTrendBase) activity;
                CityEntry cityEntry = (CityEntry) o;
                // A null entry ends the update and leaves the screen untouched; a SkyData with no
                // city does the same just below.
                if (cityEntry == null) {
                    break;
                }
                SkyData data = new SkyData();
                // SkyData is loaded by city id, and all the code below reads from it or from the
                // city it returns, not from the observed entry.
                data.load(cityEntry.info.cityId);
                CityEntry almanac = data.getCity();
                if (almanac != null) {
                    // All three formats take the city's time zone, so the date labels built below
                    // show that city's local dates; only dateFormat is used in this method.
                    trendActivity.dateFormat.setTimeZone(almanac.info.timeZone);
                    trendActivity.timeFormat.setTimeZone(almanac.info.timeZone);
                    trendActivity.midnightFormat.setTimeZone(almanac.info.timeZone);

                    // dailyForecasts feeds the wind, precipitation and UV passes, while the sun
                    // list feeds only the visibility and feels-like charts.
                    trendActivity.dailyForecasts = data.getListMoon();

                    // Unit suffixes follow the stored preferences: visibility unit 1 gives mi and
                    // any other value gives km; temperature unit 0 gives ℃ and any other value
                    // gives ℉.
                    String visibilityTitle = trendActivity.getString(R.string.visibility) + " ( " +
                            (AppPreferences.getVisibilityUnit() == 1 ? "mi" : "km") + " )";

                    String feelsLikeTitle = trendActivity.getString(R.string.feels_like) + " ( " +
                            (AppPreferences.getTemperatureUnit() == 0 ? "℃" : "℉") + " )";

                    List data2;

                    // At most the first 72 sun entries are charted, and subList returns a view of
                    // the loaded list, not a copy. With 100 entries both charts get entries 0 to
                    // 71; with 72 or fewer they get the whole list.
                    if (data.getListSun().size() > 72) {
                        data2 = data.getListSun().subList(0, 72);
                        trendActivity.setupVisibilityChart(visibilityTitle, data2);
                        trendActivity.setupFeelLikeChart(feelsLikeTitle, data2);
                    } else {
                        trendActivity.setupVisibilityChart(visibilityTitle, data.getListSun());
                        trendActivity.setupFeelLikeChart(feelsLikeTitle, data.getListSun());
                    }

                    String windUnit = WeatherFormat.getWindSpeedUnit();
                    String windTitle = trendActivity.getString(R.string.wind_speed) + " (" + windUnit + " )";
                    data2 = trendActivity.dailyForecasts;

                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).windSpeedScroll.smoothScrollTo(0, 0);
                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).windSpeedCatalog.setVisibility(View.GONE);
                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).windSpeedTitle.setText(windTitle);
                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).windSpeedChart.resetChart();
                    // The arrays are sized to the forecast count, so an entry without a reading
                    // keeps Java's default of 0.
                    trendActivity.windSpeedValues = new float[data2.size()];
                    trendActivity.labels = new String[data2.size()];
                    trendActivity.windDirections = new double[data2.size()];
                    // The minimum starts at Float.MAX_VALUE so that the first reading replaces it;
                    // the maximum starts at Float.MIN_VALUE, the smallest positive float.
                    trendActivity.windSpeedMin = Float.MAX_VALUE;
                    trendActivity.windSpeedMax = Float.MIN_VALUE;

                    for (int i = 0; i < data2.size(); i++) {
                        DailyForecast hourlyWeatherForecastBean = (DailyForecast) data2.get(i);
                        // The first entry is labelled with the upper-cased today string instead of
                        // a date.
                        if (i == 0) {
                            String today = trendActivity.getString(R.string.today);
                            today = today.toUpperCase();
                            trendActivity.labels[i] = today;
                        } else {
                            trendActivity.labels[i] = trendActivity.dateFormat.format(new Date(hourlyWeatherForecastBean.time));
                        }

                        DataPoint hourlyParameterBean = hourlyWeatherForecastBean.getParameter(14);
                        if (hourlyParameterBean != null) {
                            // The key 14 reading becomes a direction after adding 45 + 180 = 225,
                            // so 90 is stored as 315; the sum is not wrapped into 0 to 360. A
                            // non-numeric value makes parseFloat throw NumberFormatException.
                            double value = Float.parseFloat(hourlyParameterBean.value) + 45 + 180;
                            trendActivity.windDirections[i] = value;
                        }

                        hourlyParameterBean = hourlyWeatherForecastBean.getParameter(13);
                        if (hourlyParameterBean != null) {
                            // Key 13 readings go through WeatherFormat.convertWindSpeed. Only
                            // readings that are present move the min and max; a missing reading is
                            // charted as 0 without widening the range.
                            float value = WeatherFormat.convertWindSpeed(Double.parseDouble(hourlyParameterBean.value));
                            if (trendActivity.windSpeedMin > value) {
                                trendActivity.windSpeedMin = value;
                            }
                            if (trendActivity.windSpeedMax < value) {
                                trendActivity.windSpeedMax = value;
                            }
                            trendActivity.windSpeedValues[i] = value;
                        } else {
                            trendActivity.windSpeedValues[i] = 0;
                        }
                    }

                    // With no wind-speed value at all, the range falls back to the 0 used for
                    // missing values.
                    if (trendActivity.windSpeedMin > trendActivity.windSpeedMax) {
                        trendActivity.windSpeedMin = 0;
                        trendActivity.windSpeedMax = 0;
                    }

                    // The old series is emptied before the new one is added.
                    if (((ActivityWeatherTrendBaseBinding) trendActivity.binding).windSpeedChart.getData() != null) {
                        ((ActivityWeatherTrendBaseBinding) trendActivity.binding).windSpeedChart.getData().clear();
                    }

                    // The wind series also carries the direction array, which the precipitation
                    // and UV series do not.
                    LineChartData windSpeedLineChartData = new LineChartData(trendActivity.labels, trendActivity.windSpeedValues, trendActivity.windDirections);
                    windSpeedLineChartData.setLineColor(windSpeedLineChartData.lineColor = trendActivity.getResources().getColor(R.color.color_line_def));
                    windSpeedLineChartData.applyLineStyle();
                    windSpeedLineChartData.setGradientFill(trendActivity.getGradientFill());
                    windSpeedLineChartData.setThickness(4);
                    windSpeedLineChartData.applyDotStyle();

                    windSpeedLineChartData.showLabels = true;
                    windSpeedLineChartData.showValues = true;
                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).windSpeedChart.addData(windSpeedLineChartData);

                    int min;
                    // A positive minimum drops by one before truncation and the maximum rises by
                    // one; then a span of 2 or less widens by 4. For readings from 3.4 to 4.2 this
                    // gives 2 to 5. For a range reset to 0 it gives 0 to 1, widened to 0 to 5.
                    if (trendActivity.windSpeedMin <= 0) {
                        min = (int) trendActivity.windSpeedMin;
                    } else {
                        min = (int) (trendActivity.windSpeedMin - 1);
                    }

                    int max = (int) (trendActivity.windSpeedMax + 1);
                    if (max - min <= 2) {
                        max = max + 4;
                    }
                    // These two checks keep the lower bound strictly below the upper one before
                    // setAxisRange receives them.
                    if (min == max) {
                        max = max + 1;
                    }
                    if (min >= max) {
                        int temp = min;
                        min = max;
                        max = temp;
                    }

                    trendActivity.getResources().getColor(R.color.color_e5e5e5);
                    TrendLineChartView chart = ((ActivityWeatherTrendBaseBinding) trendActivity.binding).windSpeedChart;
                    chart.drawReferenceLine = true;
                    chart.temperatureDividerMode = 1;
                    chart.chartStyle.labelColor = -1;
                    chart.tooltip = trendActivity.windSpeedTooltip;
                    chart.setAxisRange(min, max);
                    chart.chartStyle.gridRows = 1;
                    chart.chartStyle.showHorizontalGrid = true;
                    chart.chartStyle.showVerticalGrid = false;
                    chart.drawAxisLabels = false;
                    // The alpha byte is 00, so the dots are fully transparent.
                    chart.chartStyle.dotColor = Color.parseColor("#00E5E5E5");
                    chart.chartStyle.dotRadius = 2;

                    ChartAnimation chartAnimation = new ChartAnimation();
                    chartAnimation.interpolator = new BounceInterpolator();
                    chartAnimation.startDelay = 0;
                    chartAnimation.endAction = trendActivity.windSpeedUpdater;
                    chart.showWithAnimation(chartAnimation);
                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).windSpeedChart.setSize(data2.size());

                    data2 = trendActivity.dailyForecasts;
                    trendActivity.labels = new String[data2.size()];
                    trendActivity.precipValues = new float[data2.size()];
                    trendActivity.chanceValues = new float[data2.size()];

                    // The ranges start from the int extremes. Unlike wind, a missing rainfall
                    // reading enters the range as 0.
                    trendActivity.precipMin = Integer.MAX_VALUE;
                    trendActivity.precipMax = Integer.MIN_VALUE;
                    trendActivity.chanceMin = Integer.MAX_VALUE;
                    trendActivity.chanceMax = Integer.MIN_VALUE;

                    String today = trendActivity.getString(R.string.today).toUpperCase();

                    for (int i = 0; i < data2.size(); i++) {
                        DailyForecast forecastBean = (DailyForecast) data2.get(i);
                        if (i == 0) {
                            trendActivity.labels[i] = today;
                        } else {
                            trendActivity.labels[i] = trendActivity.dateFormat.format(new Date(forecastBean.time));
                        }

                        // parameter stays 0 when key 25 is missing.
                        int parameter = 0;
                        DataPoint param = forecastBean.getParameter(25);
                        if (param != null) {
                            double rainfallValue = Double.parseDouble(param.value);
                            // millimetres to the selected unit: 1 = centimetres, 2 = inches
                            int unit = AppPreferences.getRainfallUnit();
                            // Any unit other than 1 or 2 keeps the millimetre figure as it is.
                            if (unit != 1) {
                                if (unit == 2) {
                                    rainfallValue *= 0.0393701;
                                }
                            } else {
                                rainfallValue *= 0.1;
                            }
                            // The converted amount is truncated toward zero: 30 mm gives 3 in
                            // centimetres and 1 in inches (from 1.18), and any amount under one
                            // unit charts as 0.
                            parameter = (int) (float) rainfallValue;
                        }
                        if (trendActivity.precipMin > parameter) {
                            trendActivity.precipMin = parameter;
                        }

                        if (trendActivity.precipMax < parameter) {
                            trendActivity.precipMax = parameter;
                        }

                        trendActivity.precipValues[i] = parameter;
                        // The probability is truncated to an int. The chance values and range are
                        // filled here, but the series drawn below uses only precipValues.
                        int precipitation = (int) forecastBean.precipitationProbability;
                        if (trendActivity.chanceMin > precipitation) {
                            trendActivity.chanceMin = precipitation;
                        }

                        if (trendActivity.chanceMax < precipitation) {
                            trendActivity.chanceMax = precipitation;
                        }

                        trendActivity.chanceValues[i] = precipitation;
                    }

                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).precipitationScroll.smoothScrollTo(0, 0);
                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).precipitationCatalog.setVisibility(View.GONE);
                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).precipitationChart.resetChart();
                    if (((ActivityWeatherTrendBaseBinding) trendActivity.binding).precipitationChart.getData() != null) {
                        ((ActivityWeatherTrendBaseBinding) trendActivity.binding).precipitationChart.getData().clear();
                    }

                    // This series uses the labels array that was just rebuilt for this pass.
                    LineChartData data3 = new LineChartData(trendActivity.labels, trendActivity.precipValues);
                    data3.setLineColor(data3.lineColor = trendActivity.getResources().getColor(R.color.color_line_def));
                    data3.applyLineStyle();
                    data3.setGradientFill(trendActivity.getGradientFill());
                    data3.setThickness(4);
                    data3.applyDotStyle();

                    data3.showLabels = true;
                    data3.showValues = true;
                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).precipitationChart.addData(data3);

                    // A positive minimum drops by one, the maximum rises by one, and a span of 2
                    // or less gains one more. Readings of all 0 give 0 to 2; readings from 3 to 8
                    // give 2 to 9.
                    if (trendActivity.precipMin <= 0) {
                        min = 0;
                    } else {
                        min = trendActivity.precipMin - 1;
                    }
                    max = trendActivity.precipMax + 1;
                    if (max - min <= 2) {
                        ++max;
                    }
                    // With an empty forecast list the min and max keep their starting extremes, so
                    // min ends above max and this sets max to min + 1.
                    if (min > max) {
                        max = min + 1;
                    }

                    trendActivity.getResources().getColor(R.color.color_e5e5e5);
                    chart = ((ActivityWeatherTrendBaseBinding) trendActivity.binding).precipitationChart;
                    chart.drawReferenceLine = true;
                    chart.temperatureDividerMode = 3;
                    chart.chartStyle.labelColor = -1;
                    chart.tooltip = trendActivity.precipTooltip;
                    chart.setAxisRange(min, max);
                    chart.chartStyle.gridRows = 1;
                    chart.chartStyle.showHorizontalGrid = true;
                    chart.chartStyle.showVerticalGrid = false;
                    chart.drawAxisLabels = false;
                    chart.chartStyle.dotColor = Color.parseColor("#00E5E5E5");
                    chart.chartStyle.dotRadius = 2;

                    ChartAnimation chartAnimation2 = new ChartAnimation();
                    chartAnimation2.interpolator = new BounceInterpolator();
                    chartAnimation2.startDelay = 0;
                    chartAnimation2.endAction = trendActivity.precipitationUpdater;
                    chart.showWithAnimation(chartAnimation2);

                    // The size follows whichever array isAccuPrecipitation selects; both were
                    // allocated with the forecast count in this pass.
                    if (trendActivity.isAccuPrecipitation) {
                        ((ActivityWeatherTrendBaseBinding) trendActivity.binding).precipitationChart.setSize(trendActivity.precipValues.length);
                    } else {
                        ((ActivityWeatherTrendBaseBinding) trendActivity.binding).precipitationChart.setSize(trendActivity.chanceValues.length);
                    }

                    trendActivity.updatePrecipitationTitle();
                    data2 = trendActivity.dailyForecasts;
                    trendActivity.uvValues = new float[data2.size()];
                    trendActivity.extraLabels = new String[data2.size()];
                    trendActivity.uvLabels = new String[data2.size()];

                    // UV readings under key 32 are truncated to ints. A missing reading counts as
                    // 0 in both the values and the range and gets the level text for 0.
                    trendActivity.uvMin = Integer.MAX_VALUE;
                    trendActivity.uvMax = Integer.MIN_VALUE;
                    today = trendActivity.getString(R.string.today).toUpperCase();

                    for (int i = 0; i < data2.size(); ++i) {
                        DailyForecast uvForecast = (DailyForecast) data2.get(i);
                        if (i == 0) {
                            trendActivity.extraLabels[i] = today;
                        } else {
                            trendActivity.extraLabels[i] = trendActivity.dateFormat.format(new Date(uvForecast.time));
                        }

                        DataPoint data4 = uvForecast.getParameter(32);
                        if (data4 != null) {
                            int data6 = (int) Float.parseFloat(data4.value);

                            if (trendActivity.uvMin > data6) {
                                trendActivity.uvMin = data6;
                            }

                            if (trendActivity.uvMax < data6) {
                                trendActivity.uvMax = data6;
                            }

                            trendActivity.uvValues[i] = data6;
                            // Each label is the string resource that ForecastLoader.getUvLevelRes
                            // returns for the truncated reading.
                            trendActivity.uvLabels[i] = trendActivity.getString(ForecastLoader.getUvLevelRes(data6));

                        } else {
                            if (trendActivity.uvMin > 0) {
                                trendActivity.uvMin = 0;
                            }

                            if (trendActivity.uvMax < 0) {
                                trendActivity.uvMax = 0;
                            }

                            trendActivity.uvValues[i] = 0;
                            trendActivity.uvLabels[i] = trendActivity.getString(ForecastLoader.getUvLevelRes(0));
                        }
                    }

                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).uvIndexScroll.smoothScrollTo(0, 0);
                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).uvIndexCatalog.setVisibility(View.GONE);
                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).uvIndexChart.resetChart();
                    if (((ActivityWeatherTrendBaseBinding) trendActivity.binding).uvIndexChart.getData() != null) {
                        ((ActivityWeatherTrendBaseBinding) trendActivity.binding).uvIndexChart.getData().clear();
                    }

                    // With no forecasts the whole UV chart setup is skipped, including the icon
                    // tint and the scroll listener; the setSize and updateUvIndexNow calls after
                    // this block still run.
                    if (trendActivity.uvValues != null && trendActivity.uvValues.length != 0) {
                        trendActivity.lineChartData = new LineChartData(trendActivity.extraLabels, trendActivity.uvValues);
                        int lineColor = trendActivity.getResources().getColor(R.color.color_line_def);
                        trendActivity.lineChartData.lineColor = lineColor;
                        trendActivity.lineChartData.setLineColor(lineColor);
                        trendActivity.lineChartData.applyLineStyle();
                        trendActivity.lineChartData.setGradientFill(trendActivity.getGradientFill());
                        trendActivity.lineChartData.setThickness(4);
                        trendActivity.lineChartData.applyDotStyle();

                        trendActivity.lineChartData.showLabels = true;
                        trendActivity.lineChartData.showValues = true;
                        ((ActivityWeatherTrendBaseBinding) trendActivity.binding).uvIndexChart.addData(trendActivity.lineChartData);

                        // Here max holds the lower bound and min the upper one until the swap
                        // below exchanges them. For UV 2 to 7: lower 1 and upper 7, span 5,
                        // swapped to 1 to 7. For all zeros: lower 0 and upper 0 raised to 2,
                        // giving 0 to 2.
                        if (trendActivity.uvMin <= 0) {
                            max = 0;
                        } else {
                            max = trendActivity.uvMin - 1;
                        }

                        min = trendActivity.uvMax;
                        if (min - trendActivity.uvMin <= 2) {
                            min += 2;
                        }

                        // A minimum above 10 puts the lower bound two below it instead of one.
                        // Readings 11 to 12 give 9 and 12 + 2 = 14, which are swapped to 9 to 14.
                        if (trendActivity.uvMin > 10) {
                            max = trendActivity.uvMin - 2;
                        }

                        if (max < min) {
                            int temp = min;
                            min = max;
                            max = temp;
                        }

                        trendActivity.getResources().getColor(R.color.color_e5e5e5);
                        chart = ((ActivityWeatherTrendBaseBinding) trendActivity.binding).uvIndexChart;
                        chart.drawReferenceLine = true;
                        chart.temperatureDividerMode = 4;
                        chart.chartStyle.labelColor = -1;
                        chart.tooltip = trendActivity.uvTooltip;
                        chart.setAxisRange(min, max);
                        chart.chartStyle.gridRows = 1;
                        chart.chartStyle.showHorizontalGrid = true;
                        chart.chartStyle.showVerticalGrid = false;
                        chart.drawAxisLabels = false;
                        chart.chartStyle.dotColor = Color.parseColor("#00E5E5E5");
                        chart.chartStyle.dotRadius = 2;

                        ChartAnimation chartAnimation3 = new ChartAnimation();
                        chartAnimation3.interpolator = new BounceInterpolator();
                        chartAnimation3.startDelay = 0;
                        chartAnimation3.endAction = trendActivity.uvIndexUpdater;
                        chart.showWithAnimation(chartAnimation3);

                        // The info icon is tinted by getUvLevelColor for the first entry's
                        // reading, the one labelled today.
                        if (trendActivity.uvValues != null && trendActivity.uvValues.length > 0) {
                            int i2 = (int) trendActivity.uvValues[0];
                            ((ActivityWeatherTrendBaseBinding) trendActivity.binding).uvIndexInfo.setColorFilter(trendActivity.getUvLevelColor(i2));
                        }
                        ((ActivityWeatherTrendBaseBinding) trendActivity.binding).uvIndexScroll
                                .setOnScrollStateChangedListener(new CallbackDispatcher(trendActivity, 3));
                        trendActivity.updateUvIndexNow();
                    }

                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).uvIndexChart.setSize(data2.size());
                    // updateUvIndexNow runs here even with no forecasts, and with forecasts it
                    // runs a second time after the call inside the block. The scroll view then
                    // posts a DelayedActionRunnable in mode 4 that runs 500 ms later.
                    trendActivity.updateUvIndexNow();
                    ((ActivityWeatherTrendBaseBinding) trendActivity.binding).scrollView.postDelayed(new DelayedActionRunnable(trendActivity, 4), 500);
                }
                break;
        }
    }
}
