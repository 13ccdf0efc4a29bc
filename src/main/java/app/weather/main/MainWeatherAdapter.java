/*
 * Supplies the main weather screen's RecyclerView with up to twelve cards. Each position maps to
 * its own view type, so onCreateViewHolder picks one layout and holder class per position.
 * onBindViewHolder then fills the matching holder from the shared weatherData: it sets text and
 * visibility directly, loads child adapters, and builds chart geometry for the hourly temperature
 * and daily wind curves. Callers set weatherData and showExtraHolders from outside, and nearly
 * every card returns early or hides itself while weatherData or its city is null. The attach hook
 * starts delayed radar and earthquake work each time those cards come on screen.
 */
package app.weather.main;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;

import app.apod.SkyData;
import app.chart.ChartData;
import app.chart.ChartPoint;
import app.common.AppPreferences;
import app.common.DensityUtils;
import app.common.IconTint;
import app.common.ScreenUtils;
import app.common.WeatherFormat;
import forecast.ForecastLoader;
import weather.ui.holder.AdCardHolder;
import app.home.holder.AqiHolder;
import app.home.holder.CurrentHolder;
import app.home.holder.DailyHolder;
import app.home.holder.DataSourceHolder;
import app.home.holder.EarthquakeHolder;
import app.home.holder.HeaderHolder;
import app.home.holder.JmaMapHolder;
import app.home.holder.JmaReportHolder;
import app.home.holder.MainRadarHolder;
import app.home.holder.MsnRadarHolder;
import app.home.holder.RadarHolder;
import app.home.holder.RainProbHolder;
import app.home.holder.StringBannerAdapter;
import app.home.holder.VolcanoHolder;
import app.home.holder.WindHolder;
import app.home.holder.WindyHolder;
import data.holder.TimedEntry;
import app.map.MapViews;
import model.CityData;
import model.DailyForecast;
import model.DataPoint;
import model.HourlyWeather;
import model.WeatherAlert;
import app.moon.IconResolver;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.util.CollectionUtils;
import app.weather.launch.WeatherIconUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each card's content depends only on weatherData. The adapter keeps no per-position data, so
 * after changing weatherData the caller must notify the RecyclerView before the cards are rebound.
 */
public final class MainWeatherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Data shared by every card. It is read on each bind and never copied, and null is tolerated.
     * Most branches return early on null, while the MainRadarHolder, EarthquakeHolder, Jma and
     * Volcano holders are handed the null value as it is.
     */
    public SkyData weatherData;
    public boolean[] holderVisibility = {false, true, false};
    /**
     * getItemCount reads this field, so after changing it the RecyclerView must be notified before
     * the item count changes on screen.
     */
    public boolean showExtraHolders = false; // when false only the first holder is shown


    /**
     * Starts deferred work for the cards that need it whenever they come on screen, including
     * after scrolling back or re-attaching a recycled holder.
     */
    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof RadarHolder) {
            RadarHolder radarHolder = (RadarHolder) holder;
            // The radarPosted flag keeps a second schedule from being queued while one is already
            // pending.
            if (!radarHolder.radarPosted) {
                radarHolder.scheduleRadarShow();
            }
        } else if (holder instanceof EarthquakeHolder) {
            EarthquakeHolder earthquakeHolder = (EarthquakeHolder) holder;
            earthquakeHolder.hasData = true;
            // Each attach marks the earthquake card as having data and posts its retryAction
            // again, to run 2000 ms later on the item view's handler.
            earthquakeHolder.itemView.postDelayed(earthquakeHolder.retryAction, 2000L);
        }
    }


    @Override
    public final void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Nothing to do on detach.
    }


    /**
     * Binds by the holder's class rather than by position, so the chain of instanceof checks
     * decides which card code runs. A holder matching none of them is left untouched.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // The header needs a city for its time zones and alarm lookup, so without one the
            // holder keeps whatever it last showed.
            if (weatherData == null || weatherData.getCity() == null) return;
            final HeaderHolder self = headerHolder;
            self.dataManager = weatherData;
            final HourlyWeather weatherCondition = weatherData.getSun();
            // INVISIBLE rather than GONE keeps the header's space reserved, so the layout does not
            // jump when current conditions arrive later.
            if (weatherCondition == null) {
                self.binding.headerCurrent.content.setVisibility(View.INVISIBLE);
                self.binding.headerAqi.content.setVisibility(View.INVISIBLE);
            } else {
                self.binding.headerAqi.content.setVisibility(View.VISIBLE);
                self.binding.headerCurrent.content.setVisibility(View.VISIBLE);
                // The icon code is mapped to an animation file name, which is then played in the
                // icon view.
                String icon = WeatherIconUtils.getAnimationFileName(weatherCondition.iconCode);
                WeatherIconUtils.playWeatherAnimation(self.binding.headerCurrent.icon, icon);
                self.binding.headerCurrent.tempTv.setText(WeatherFormat.formatTemperature(weatherCondition.temperature));
                self.binding.headerCurrent.descTv.setText(weatherCondition.description);
                // windPoint and windGustPoint are looked up by numeric data-point keys. Either may
                // be missing, and windText then falls back to an empty string or a partial value.
                DataPoint windPoint = weatherCondition.getDataPoint(13);
                DataPoint windGustPoint = weatherCondition.getDataPoint(15);
                String windText = "";
                if (windPoint != null) {
                    windText = WeatherFormat.formatWindSpeed(windPoint.value);
                }
                // The second part of the wind line comes from windGustPoint when present,
                // otherwise from windDir. For example, a speed of "12" plus a gust value "20"
                // gives "<formatted 12> 20".
                if (windGustPoint != null) {
                    windText = windText + " " + windGustPoint.value;
                } else {
                    DataPoint windDir = weatherCondition.getDataPoint(16);
                    if (windDir != null) {
                        windText = windText + " " + windDir.value;
                    }
                }
                self.binding.headerCurrent.windTv.setText(windText);
                // Today's forecast supplies the max and min temperatures and decides between the
                // headline line and the AQI display. When it is null, those views keep their
                // previous values.
                DailyForecast dailyForecast = self.dataManager.getMoon();
                if (dailyForecast != null) {
                    self.binding.headerCurrent.maxTempTv.setText(WeatherFormat.formatTemperature(dailyForecast.maxTemp));
                    self.binding.headerCurrent.minTempTv.setText(WeatherFormat.formatTemperature(dailyForecast.minTemp));
                    // A non-empty headline takes over the AQI area. It gets the tips icon on its
                    // left, the AQI icon is hidden, and updateAqi is told false. With no headline,
                    // updateAqi receives true instead.
                    if (!TextUtils.isEmpty(dailyForecast.headline)) {
                        Drawable drawable = ContextCompat.getDrawable(self.itemView.getContext(), R.mipmap.ic_home_tips);
                        self.binding.headerAqi.headlineTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        self.binding.headerAqi.headlineTv.setText(dailyForecast.headline);
                        self.binding.headerAqi.headlineTv.setVisibility(View.VISIBLE);
                        self.binding.headerAqi.aqiIcon.setVisibility(View.GONE);
                        self.updateAqi(false);
                    } else {
                        self.updateAqi(true);
                    }
                }
            }
            List<DailyForecast> moonEvents = self.dataManager.getListMoon();
            // Entries 1 and 2 are read below, so fewer than three entries hides the block. Entry 0
            // is not used here.
            if (CollectionUtils.isEmpty(moonEvents) || moonEvents.size() < 3) {
                self.binding.headerDaily.content.setVisibility(View.INVISIBLE);
            } else {
                self.binding.headerDaily.content.setVisibility(View.VISIBLE);
                // Entry 1 fills the "tomorrow" views, and its dateText is stored on the holder as
                // lastUpdateText.
                DailyForecast forecast5 = moonEvents.get(1);
                if (forecast5 != null) {
                    self.lastUpdateText = forecast5.dateText;
                    String icon5 = WeatherIconUtils.getAnimationFileName(forecast5.iconCode);
                    WeatherIconUtils.playWeatherAnimation(self.binding.headerDaily.tomorrowIcon, icon5);
                    String temp5 = WeatherFormat.formatTemperature(forecast5.maxTemp) + " / " + WeatherFormat.formatTemperature(forecast5.minTemp);
                    self.binding.headerDaily.tomorrowTempTv.setText(temp5);
                    boolean hasPop5 = false;
                    // A rain percentage is shown only for precipitation icon codes that also carry
                    // a probability point.
                    if (ForecastLoader.isPrecipitation(forecast5.iconCode)) {
                        DataPoint precipProbPoint5 = forecast5.getDataPoint(26);
                        if (precipProbPoint5 != null) {
                            // The value string is parsed as a double and truncated, so "9.9"
                            // becomes 9 and stays hidden by the 10 percent threshold, while "10.4"
                            // shows "10%". A non-numeric value throws NumberFormatException out of
                            // the bind.
                            int probability5 = (int) Double.parseDouble(precipProbPoint5.value);
                            if (probability5 >= 10) {
                                String probabilityText5 = probability5 + "%";
                                self.binding.headerDaily.tomorrowRainProbTv.setText(probabilityText5);
                                hasPop5 = true;
                            }
                        }
                    }
                    // The cast requires the icon's parent to be a ConstraintLayout; any other
                    // layout parameters throw ClassCastException.
                    ViewGroup.MarginLayoutParams params5 = (ConstraintLayout.LayoutParams) self.binding.headerDaily.tomorrowIcon.getLayoutParams();
                    if (!hasPop5) {
                        // Without a percentage, the icon sits 10 dp from its right neighbour and
                        // the label goes INVISIBLE, keeping its space. With one, the margin grows
                        // to 24 dp.
                        params5.rightMargin = (int) DensityUtils.dpToPx(10.0f);
                        self.binding.headerDaily.tomorrowRainProbTv.setVisibility(View.INVISIBLE);
                    } else {
                        params5.rightMargin = (int) DensityUtils.dpToPx(24.0f);
                        self.binding.headerDaily.tomorrowRainProbTv.setVisibility(View.VISIBLE);
                    }
                    // The layout parameters must be set back on the view for the changed margin to
                    // take effect.
                    self.binding.headerDaily.tomorrowIcon.setLayoutParams(params5);
                }
                // Entry 2 fills the "after" views using the same rain-percentage and margin rules
                // as entry 1, plus a formatted date line.
                DailyForecast forecast6 = moonEvents.get(2);
                if (forecast6 != null) {
                    self.lastSummaryText = forecast6.dateText;
                    CityEntry cityEntry6 = self.dataManager.getCity();
                    // Both formatters get the city's time zone before formatting, so the date
                    // shown follows the city and not the device. cityData must be non-null here.
                    DateFormat datePattern6 = com.bumptech.glide.manager.i_2.A();
                    DateFormat shortDate6 = com.bumptech.glide.manager.i_2.u();
                    datePattern6.setTimeZone(cityEntry6.cityData.timeZone);
                    shortDate6.setTimeZone(cityEntry6.cityData.timeZone);
                    // The timestamp is treated as epoch milliseconds. The text reads as the first
                    // format, followed by the second format in parentheses.
                    Date date6 = new Date(forecast6.timestamp);
                    String dateString6 = datePattern6.format(date6) + " (" + shortDate6.format(date6) + ")";
                    self.binding.headerDaily.afterTv.setText(dateString6);
                    String icon6 = WeatherIconUtils.getAnimationFileName(forecast6.iconCode);
                    WeatherIconUtils.playWeatherAnimation(self.binding.headerDaily.afterIcon, icon6);
                    String temp6 = WeatherFormat.formatTemperature(forecast6.maxTemp) + " / " + WeatherFormat.formatTemperature(forecast6.minTemp);
                    self.binding.headerDaily.afterTempTv.setText(temp6);
                    boolean hasPop6 = false;
                    if (ForecastLoader.isPrecipitation(forecast6.iconCode)) {
                        DataPoint precipProbPoint6 = forecast6.getDataPoint(26);
                        if (precipProbPoint6 != null) {
                            int probability6 = (int) Double.parseDouble(precipProbPoint6.value);
                            if (probability6 >= 10) {
                                String probabilityText6 = probability6 + "%";
                                self.binding.headerDaily.afterRainProbTv.setText(probabilityText6);
                                hasPop6 = true;
                            }
                        }
                    }
                    ViewGroup.MarginLayoutParams params6 = (ConstraintLayout.LayoutParams) self.binding.headerDaily.afterIcon.getLayoutParams();
                    if (!hasPop6) {
                        params6.rightMargin = (int) DensityUtils.dpToPx(10.0f);
                        self.binding.headerDaily.afterRainProbTv.setVisibility(View.INVISIBLE);
                    } else {
                        params6.rightMargin = (int) DensityUtils.dpToPx(24.0f);
                        self.binding.headerDaily.afterRainProbTv.setVisibility(View.VISIBLE);
                    }
                    self.binding.headerDaily.afterIcon.setLayoutParams(params6);
                }
            }
            List<TimedEntry> hourlyList = self.dataManager.listTimes;
            // At most 24 hourly entries reach the header. subList returns a view of listTimes,
            // whose contents are copied into the hourly adapter further down. The timeline must
            // not be null, because its size is read before the empty check.
            if (hourlyList.size() > 24) {
                hourlyList = hourlyList.subList(0, 24);
            }
            if (CollectionUtils.isEmpty(hourlyList)) {
                self.binding.headerHourly.content.setVisibility(View.INVISIBLE);
            } else {
                self.binding.headerHourly.content.setVisibility(View.VISIBLE);
                // Each hourly entry's temperature is converted to the display unit before
                // charting, so the curve and its labels use the same numbers the user sees.
                List<Integer> temperatures7 = new ArrayList<>();
                int j = 0;
                while (j < hourlyList.size()) {
                    int convertFromC7 = WeatherFormat.convertTemperature(hourlyList.get(j).listener.temperature);
                    temperatures7.add(convertFromC7);
                    j++;
                }
                // The degree sign becomes the unit and is copied into every label's suffix below.
                ChartData chartData7 = new ChartData("\u00b0");
                int itemWidth7 = (int) DensityUtils.dpToPx(70.0f);
                int chartHeight7 = (int) DensityUtils.dpToPx(105.0f);
                float padding7 = ScreenUtils.dpToPx(35.0f);
                // temperatures7 holds one value per hourly entry, so in this branch it has between
                // 1 and 24 values.
                if (temperatures7.size() != 0) {
                    chartData7.count = temperatures7.size();
                    chartData7.points = new ArrayList<>();
                    // Seeding max and min with the opposite integer extremes lets the first value
                    // set both. The loop then widens them to the true range.
                    chartData7.maxValue = Integer.MIN_VALUE;
                    chartData7.minValue = Integer.MAX_VALUE;
                    int chartIndex7 = 0;
                    while (chartIndex7 < chartData7.count) {
                        int value7 = temperatures7.get(chartIndex7);
                        if (value7 > chartData7.maxValue) {
                            chartData7.maxValue = value7;
                        }
                        float minimumValue7 = chartData7.minValue;
                        float maximumValue7 = value7;
                        if (minimumValue7 > maximumValue7) {
                            chartData7.minValue = value7;
                        }
                        chartIndex7++;
                    }
                    // The span is padded by 5 percent. When all temperatures are equal, the span
                    // is zero and is replaced by 1; otherwise scale7 would be infinite and 0 times
                    // infinity would make every y NaN.
                    float range7 = 1.05f * (chartData7.maxValue - chartData7.minValue);
                    if (range7 == 0.0f) {
                        range7 = 1.0f;
                    }
                    // scale7 is pixels per degree. For temperatures 10 to 20, range7 is 10.5, so
                    // scale7 is (105 dp minus 35 dp) / 10.5, about 6.67 dp per degree.
                    float scale7 = Math.abs(chartHeight7 - padding7) / range7;
                    chartData7.labels = new ArrayList<>();
                    boolean isRtl7 = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
                    int pointIndex7 = 0;
                    while (pointIndex7 < chartData7.count) {
                        int value7 = temperatures7.get(pointIndex7);
                        float minimumValue7 = chartData7.minValue;
                        float normalizedY7 = value7 - minimumValue7;
                        ChartPoint labelPoint7 = new ChartPoint();
                        float x8 = padding7 + (pointIndex7 * itemWidth7);
                        // Points are spaced one itemWidth7 (70 dp) apart, starting at the padding.
                        // Y grows downward. In the 10 to 20 example, 20 degrees gives 105 − (66.7
                        // + 35) / 1.5 ≈ 37.2 dp, and 10 degrees gives 105 − 35 / 1.5 ≈ 81.7 dp.
                        float y8 = chartHeight7 - (normalizedY7 * scale7 + padding7) / 1.5f;
                        if (isRtl7) {
                            // In right-to-left locales x starts at itemWidth7 − padding7 (35 dp)
                            // and falls by 70 dp per index, so index 1 lands at −35 dp.
                            x8 = (itemWidth7 - padding7) - (pointIndex7 * itemWidth7);
                        }
                        PointF point7 = new PointF(x8, y8);
                        // maxY and minY record the extreme pixel rows. Because screen y grows
                        // downward, maxY holds the lowest point drawn, which is the coldest hour.
                        if (chartData7.maxY < point7.y) {
                            chartData7.maxY = (int) point7.y;
                        }
                        if (chartData7.minY > y8) {
                            chartData7.minY = (int) point7.y;
                        }
                        // points and labels stay index-aligned with temperatures7, and each label
                        // shares its PointF with the curve.
                        chartData7.points.add(point7);
                        labelPoint7.position = point7;
                        labelPoint7.suffix = chartData7.unit;
                        labelPoint7.value = temperatures7.get(pointIndex7);
                        chartData7.labels.add(labelPoint7);
                        pointIndex7++;
                    }
                }
                // Hour labels are formatted in the city's time zone, which is set on the formatter
                // before the hourly adapter receives it.
                CityEntry cityEntry7 = self.dataManager.getCity();
                SimpleDateFormat timePattern7 = com.bumptech.glide.manager.i_2.z();
                timePattern7.setTimeZone(cityEntry7.cityData.timeZone);
                HourlyForecastAdapter hourlyAdapter7 = self.hourlyAdapter;
                hourlyAdapter7.timeFormat = timePattern7;
                // The hourly adapter's list is cleared and refilled with the entries themselves,
                // so it holds up to 24 items that match the curve point for point.
                hourlyAdapter7.items.clear();
                hourlyAdapter7.items.addAll(hourlyList);
                hourlyAdapter7.curve = chartData7;
                hourlyAdapter7.notifyDataSetChanged();
            }
            if (self.dataManager == null) {
                self.binding.alarmView.setVisibility(View.GONE);
            } else {
                // A TRUE entry for this state in the activity's shared showAlarmMap hides the
                // alarm area. A missing entry (null) counts as not set.
                Boolean hasAlarmMap8 = ActivityWeatherMain.showAlarmMap.get(self.dataManager.stateApp);
                if (hasAlarmMap8 != null && hasAlarmMap8) {
                    self.binding.alarmView.setVisibility(View.GONE);
                } else {
                    // Each step of the chain is checked, so a city without alarmInfo or without
                    // detail hides the alarm view instead of throwing.
                    boolean hasAlarmDetail8 = self.dataManager != null
                            && self.dataManager.getCity() != null
                            && self.dataManager.getCity().alarmInfo != null
                            && self.dataManager.getCity().alarmInfo.getDetail() != null;
                    if (!hasAlarmDetail8) {
                        self.binding.alarmView.setVisibility(View.GONE);
                    } else {
                        // The banner gets one line per distinct alert title. Duplicates are
                        // dropped and first-seen order is kept, so titles A, B, A give A, B.
                        List<WeatherAlert> alarmList8 = self.dataManager.getAllMoon();
                        self.binding.alarmView.setVisibility(View.VISIBLE);
                        List<String> alarms8 = new ArrayList<>();
                        if (!CollectionUtils.isEmpty(alarmList8)) {
                            for (WeatherAlert alert8 : alarmList8) {
                                if (!alarms8.contains(alert8.title)) {
                                    alarms8.add(alert8.title);
                                }
                            }
                            self.binding.alarmView.setVisibility(View.GONE);
                            self.binding.tvAlarmSummary.setVisibility(View.VISIBLE);
                            self.binding.tvAlarmSummary.setTextColor(Color.WHITE);
                            // The banner's adapter is replaced with the new titles before
                            // scrolling is started.
                            self.binding.tvAlarmSummary.setDataSetAdapterQuiet(new StringBannerAdapter(alarms8));
                            self.binding.tvAlarmSummary.startScrolling();
                        } else {
                            self.binding.tvAlarmSummary.setVisibility(View.GONE);
                            self.binding.alarmView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if (holder instanceof DailyHolder) {
            // Binds up to seven days of forecasts into the daily card's child adapter, formatted
            // in the city's time zone.
            DailyHolder dailyHolder = (DailyHolder) holder;
            if (weatherData == null) return;
            CityEntry cityEntry = weatherData.getCity();
            if (cityEntry == null) {
                dailyHolder.binding.content.setVisibility(View.INVISIBLE);
            } else {
                dailyHolder.dataManager = weatherData;
                List<DailyForecast> moonEvents = dailyHolder.dataManager.getListMoon();
                if (CollectionUtils.isEmpty(moonEvents)) {
                    dailyHolder.binding.content.setVisibility(View.INVISIBLE);
                } else {
                    dailyHolder.binding.content.setVisibility(View.VISIBLE);
                    // subList returns a view of the source list, but its items are copied into the
                    // adapter below, so the adapter does not keep the view.
                    List<DailyForecast> displayList = moonEvents.size() > 7 ? moonEvents.subList(0, 7) : moonEvents;
                    // Both formatters take the city's time zone before the adapter uses them.
                    // cityData and its timeZone are read without a null check.
                    SimpleDateFormat weekdayFormat = com.bumptech.glide.manager.i_2.A();
                    SimpleDateFormat dateFormat = com.bumptech.glide.manager.i_2.u();
                    weekdayFormat.setTimeZone(cityEntry.cityData.timeZone);
                    dateFormat.setTimeZone(cityEntry.cityData.timeZone);
                    DailyForecastAdapter adapter9 = dailyHolder.dailyAdapter;
                    adapter9.weekFormat = weekdayFormat;
                    adapter9.dateFormat = dateFormat;
                    // The adapter's list is cleared before refilling, so rebinding replaces the
                    // days instead of adding to them.
                    adapter9.items.clear();
                    adapter9.items.addAll(displayList);
                    adapter9.notifyDataSetChanged();
                }
            }
        } else if (holder instanceof CurrentHolder) {
            // Fills the current-conditions card: a sun and moon arc from today's forecast, plus a
            // detail table from the current hour.
            CurrentHolder currentHolder = (CurrentHolder) holder;
            if (weatherData == null) return;
            SkyData dataManager = weatherData;
            CityEntry cityEntry = dataManager.getCity();
            if (cityEntry == null) {
                currentHolder.binding.content.setVisibility(View.INVISIBLE);
            } else {
                currentHolder.dataManager = dataManager;
                currentHolder.binding.content.setVisibility(View.VISIBLE);
                DailyForecast moonEvents = currentHolder.dataManager.getMoon();
                if (moonEvents != null) {
                    // The arc is shown only when today's forecast exists and is hidden with GONE
                    // otherwise.
                    currentHolder.binding.sunMiroVio.setVisibility(View.VISIBLE);
                    SimpleDateFormat timeFormat = com.bumptech.glide.manager.i_2.z();
                    timeFormat.setTimeZone(dataManager.getCity().cityData.timeZone);
                    // Both display flags are set before loadIcons runs. The tinted icons, texts,
                    // colours and daily data are applied afterwards.
                    currentHolder.binding.sunMiroVio.showTimeText = true;
                    currentHolder.binding.sunMiroVio.useIconLayout = true;
                    currentHolder.binding.sunMiroVio.loadIcons();
                    // Each time is an epoch-millisecond value formatted in the city's time zone.
                    String sunrise = timeFormat.format(new Date(moonEvents.sunrise));
                    String sunset = timeFormat.format(new Date(moonEvents.sunset));
                    String moonrise = timeFormat.format(new Date(moonEvents.moonrise));
                    String moonset = timeFormat.format(new Date(moonEvents.moonset));
                    currentHolder.binding.sunMiroVio.setDefLineColor(Color.WHITE);
                    // The four markers are tinted white and passed in the order sunrise, sunset,
                    // moonrise, moonset, the same order as the texts.
                    currentHolder.binding.sunMiroVio.setIcons(
                            IconTint.tint(currentHolder.binding.sunMiroVio.getContext().getDrawable(R.mipmap.ic_sunrise_chart_sign), Color.WHITE),
                            IconTint.tint(currentHolder.binding.sunMiroVio.getContext().getDrawable(R.mipmap.ic_sunset_chart_sign), Color.WHITE),
                            IconTint.tint(currentHolder.binding.sunMiroVio.getContext().getDrawable(R.mipmap.ic_moonrise_chart_sign), Color.WHITE),
                            IconTint.tint(currentHolder.binding.sunMiroVio.getContext().getDrawable(R.mipmap.ic_moonset_chart_sign), Color.WHITE)
                    );
                    currentHolder.binding.sunMiroVio.setTexts(sunrise, sunset, moonrise, moonset);
                    currentHolder.binding.sunMiroVio.arcColor = 0xFFF4BC02;
                    currentHolder.binding.sunMiroVio.setMoonShadow(true);
                    currentHolder.binding.sunMiroVio.setDailyData(moonEvents, timeFormat);
                } else {
                    currentHolder.binding.sunMiroVio.setVisibility(View.GONE);
                }
                // Without a current hour, the whole detail table is hidden.
                HourlyWeather weatherCondition3 = currentHolder.dataManager.getSun();
                if (weatherCondition3 != null) {
                    int dayOfMoon3 = androidx.appcompat.app.s_2.e(new androidx.appcompat.app.s_2(1)
                            .g(weatherCondition3.timestamp, cityEntry.cityData.timeZone));
                    currentHolder.binding.tvMoonPhase.setText(dayOfMoon3);
                    // The moon-phase icon is resolved from the current hour's timestamp.
                    int phaseIcon3 = IconResolver.INSTANCE.getMoonPhaseIcon(weatherCondition3.timestamp);
                    currentHolder.binding.moonPhaseIv.setImageResource(phaseIcon3);
                    currentHolder.binding.currentContentTable.setVisibility(View.VISIBLE);
                    currentHolder.binding.tvFeelLikeValue.setText(WeatherFormat.formatTemperature(weatherCondition3.feelsLike));
                    // Wind appears with its unit appended. A missing point shows "--".
                    DataPoint windPoint3 = weatherCondition3.getDataPoint(13);
                    if (windPoint3 != null) {
                        String windText3 = WeatherFormat.formatWindValue(windPoint3.value) + " " + WeatherFormat.getWindSpeedUnit();
                        currentHolder.binding.tvWindValue.setText(windText3);
                    } else {
                        currentHolder.binding.tvWindValue.setText("--");
                    }
                    // When the probability data point exists, its title reads as rain chance and
                    // its value is parsed and truncated. Otherwise the title switches and the
                    // precipProb field is shown, also truncated: 37.8 shows "37%".
                    DataPoint precipProbPoint3 = weatherCondition3.getDataPoint(26);
                    if (precipProbPoint3 != null) {
                        currentHolder.binding.holderPrecipitationProbTitleTv.setText(currentHolder.itemView.getContext().getString(R.string.rain_chance));
                        String probabilityText3 = (int) Double.parseDouble(precipProbPoint3.value) + "%";
                        currentHolder.binding.tvPrecipitationValue.setText(probabilityText3);
                    } else {
                        currentHolder.binding.holderPrecipitationProbTitleTv.setText(currentHolder.itemView.getContext().getString(R.string.co_precipitation_probavility));
                        String probabilityText3 = (int) weatherCondition3.precipProb + "%";
                        currentHolder.binding.tvPrecipitationValue.setText(probabilityText3);
                    }
                    // Visibility is formatted from the whole data point. A missing point shows
                    // "--".
                    DataPoint visibilityPoint3 = weatherCondition3.getDataPoint(22);
                    if (visibilityPoint3 != null) {
                        String visibilityText3 = WeatherFormat.formatDetail(visibilityPoint3);
                        currentHolder.binding.tvVisibilityValue.setText(visibilityText3);
                    } else {
                        currentHolder.binding.tvVisibilityValue.setText("--");
                    }
                    // The same title and value views show UV when the data source is 1 and
                    // pressure for any other source.
                    if (CityManager.getDataSource() == 1) {
                        currentHolder.binding.titleUvLevel.setText(currentHolder.itemView.getContext().getString(R.string.uv_index));
                        DataPoint uvPoint3 = weatherCondition3.getDataPoint(32);
                        if (uvPoint3 != null) {
                            // A numeric UV value is truncated and mapped to a level string
                            // resource, shown with a leading space. A non-numeric value throws
                            // NumberFormatException.
                            int uvLevel3 = (int) Double.parseDouble(uvPoint3.value);
                            String uvText3 = " " + currentHolder.itemView.getResources().getString(ForecastLoader.getUvLevelRes(uvLevel3));
                            currentHolder.binding.tvUvLevel.setText(uvText3);
                        } else {
                            // When there is no numeric UV point, a non-empty text level is shown
                            // as it is. Otherwise the view shows "--".
                            DataPoint uvLevelPoint3 = weatherCondition3.getDataPoint(33);
                            if (uvLevelPoint3 != null && !TextUtils.isEmpty(uvLevelPoint3.value)) {
                                String uvLevelText3 = " " + uvLevelPoint3.value;
                                currentHolder.binding.tvUvLevel.setText(uvLevelText3);
                            } else {
                                currentHolder.binding.tvUvLevel.setText("--");
                            }
                        }
                    } else {
                        // Pressure is formatted from its data point; a missing point shows "--".
                        DataPoint pressurePoint3 = weatherCondition3.getDataPoint(72);
                        currentHolder.binding.titleUvLevel.setText(currentHolder.itemView.getContext().getString(R.string.co_pressure));
                        if (pressurePoint3 != null) {
                            String pressureText3 = WeatherFormat.formatDetail(pressurePoint3);
                            currentHolder.binding.tvUvLevel.setText(pressureText3);
                        } else {
                            currentHolder.binding.tvUvLevel.setText("--");
                        }
                    }
                } else {
                    currentHolder.binding.currentContentTable.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof AqiHolder) {
            // Points the AQI detail view at the city's id. autoRefresh is turned off before
            // refreshAqiData is called.
            AqiHolder aqiHolder = (AqiHolder) holder;
            if (weatherData == null) return;
            CityEntry cityEntry = weatherData.getCity();
            if (cityEntry == null) return;
            aqiHolder.dataManager = weatherData;
            aqiHolder.binding.holderAqiDetail.cityId = cityEntry.cityData.cityId;
            aqiHolder.binding.holderAqiDetail.autoRefresh = false;
            aqiHolder.binding.holderAqiDetail.refreshAqiData();
        } else if (holder instanceof AdCardHolder) {
            // The holder keeps the data and a Japan flag even for Pro users, who return before any
            // ad setup or padding is applied.
            AdCardHolder<?> adCardHolder = (AdCardHolder<?>) holder;
            if (weatherData == null) return;
            adCardHolder.skyData = weatherData;
            CityEntry cityEntry = adCardHolder.skyData.getCity();
            if (cityEntry == null) return;
            // Calling equalsIgnoreCase on the literal means a null countryCode simply counts as
            // not Japan.
            adCardHolder.isJapan = "JP".equalsIgnoreCase(cityEntry.cityData.countryCode);
            if (AppPreferences.isWeatherPro()) return;
            // A visible ad is set up only outside Japan; in Japan the holder only gets its
            // padding. When the ad is not visible, padding is applied only if an ad has loaded and
            // the holder is not hidden.
            if (adCardHolder.adVisible) {
                if (!adCardHolder.isJapan) {
                    adCardHolder.setupAd(adCardHolder.binding.holderAd);
                } else {
                    adCardHolder.getPadding();
                    adCardHolder.applyPadding(
                            adCardHolder.binding.holderAd,
                            adCardHolder.getPadding()[0],
                            adCardHolder.getPadding()[1],
                            adCardHolder.getPadding()[2],
                            adCardHolder.getPadding()[3]
                    );
                }
            } else {
                if (!adCardHolder.adLoaded || adCardHolder.isHidden) return;
                adCardHolder.getPadding();
                adCardHolder.applyPadding(
                        adCardHolder.binding.holderAd,
                        adCardHolder.getPadding()[0],
                        adCardHolder.getPadding()[1],
                        adCardHolder.getPadding()[2],
                        adCardHolder.getPadding()[3]
                );
            }
        } else if (holder instanceof MainRadarHolder) {
            // The main radar card receives weatherData even when it is null.
            MainRadarHolder radarHolder = (MainRadarHolder) holder;
            radarHolder.skyData = weatherData;
        } else if (holder instanceof RadarHolder) {
            // The plain radar card is updated only when both the data and its city are present.
            RadarHolder radarHolder = (RadarHolder) holder;
            if (weatherData == null) return;
            if (weatherData.getCity() == null) return;
            radarHolder.skyData = weatherData;
        } else if (holder instanceof RainProbHolder) {
            // Passes every daily forecast, with no seven-day cap, to the rain probability adapter.
            RainProbHolder rainProbHolder = (RainProbHolder) holder;
            if (weatherData == null) return;
            CityEntry cityEntry = weatherData.getCity();
            if (cityEntry == null) {
                rainProbHolder.binding.content.setVisibility(View.INVISIBLE);
            } else {
                rainProbHolder.dataManager = weatherData;
                List<DailyForecast> moonEvents = rainProbHolder.dataManager.getListMoon();
                if (CollectionUtils.isEmpty(moonEvents)) {
                    rainProbHolder.binding.content.setVisibility(View.INVISIBLE);
                } else {
                    rainProbHolder.binding.content.setVisibility(View.VISIBLE);
                    SimpleDateFormat weekdayFormat = com.bumptech.glide.manager.i_2.A();
                    SimpleDateFormat dateFormat = com.bumptech.glide.manager.i_2.u();
                    // Unlike the other cards, this one checks the time zone for null. Without one,
                    // the formatters keep their default zone.
                    if (cityEntry.cityData.timeZone != null) {
                        weekdayFormat.setTimeZone(cityEntry.cityData.timeZone);
                        dateFormat.setTimeZone(cityEntry.cityData.timeZone);
                    }
                    RainProbAdapter adapter9 = rainProbHolder.adapter;
                    adapter9.weekFormat = weekdayFormat;
                    adapter9.dateFormat = dateFormat;
                    adapter9.items.clear();
                    // The list is cleared and refilled so that rebinding replaces the rows.
                    adapter9.items.addAll(moonEvents);
                    adapter9.notifyDataSetChanged();
                }
            }
        } else if (holder instanceof WindHolder) {
            // Builds a daily wind-speed curve and passes it, together with every forecast, to the
            // wind card's adapter.
            WindHolder windHolder = (WindHolder) holder;
            if (weatherData == null) return;
            CityEntry cityEntry = weatherData.getCity();
            if (cityEntry == null) {
                windHolder.binding.content.setVisibility(View.INVISIBLE);
            } else {
                windHolder.dataManager = weatherData;
                List<DailyForecast> moonEvents = windHolder.dataManager.getListMoon();
                if (CollectionUtils.isEmpty(moonEvents)) {
                    windHolder.binding.content.setVisibility(View.INVISIBLE);
                } else {
                    windHolder.binding.content.setVisibility(View.VISIBLE);
                    SimpleDateFormat weekdayFormat = com.bumptech.glide.manager.i_2.A();
                    SimpleDateFormat dateFormat = com.bumptech.glide.manager.i_2.u();
                    weekdayFormat.setTimeZone(cityEntry.cityData.timeZone);
                    dateFormat.setTimeZone(cityEntry.cityData.timeZone);
                    // windSpeeds holds converted speeds, and windDays holds the index of the day
                    // each speed came from.
                    List<Float> windSpeeds = new ArrayList<>();
                    List<Integer> windDays = new ArrayList<>();
                    for (int index = 0; index < moonEvents.size(); index++) {
                        DailyForecast forecast = moonEvents.get(index);
                        DataPoint windPoint = forecast.getDataPoint(13);
                        // Days without a wind point are skipped. windDays keeps the remaining
                        // points in their own day columns, so speeds from days 0 and 2 land at x
                        // columns 0 and 2.
                        if (windPoint != null) {
                            float speed = WeatherFormat.convertWindSpeed(Double.parseDouble(windPoint.value));
                            windSpeeds.add(speed);
                            windDays.add(index);
                        }
                    }
                    // With no wind values at all, the bind stops here. The content stays visible
                    // and the adapter keeps its previous data.
                    if (CollectionUtils.isEmpty(windSpeeds)) {
                        return;
                    }
                    // No unit is passed, so every label's suffix is whatever ChartData's unit
                    // defaults to.
                    ChartData chartData = new ChartData();
                    int itemWidth = (int) DensityUtils.dpToPx(70.0f);
                    int chartHeight = (int) DensityUtils.dpToPx(80.0f);
                    if (windSpeeds.size() != 0) {
                        chartData.count = windSpeeds.size();
                        chartData.points = new ArrayList<>();
                        // Seeding the extremes the other way lets the first speed set both
                        // maxValue and minValue.
                        chartData.maxValue = Integer.MIN_VALUE;
                        chartData.minValue = Integer.MAX_VALUE;
                        int rangeIndex = 0;
                        while (rangeIndex < chartData.count) {
                            float value = windSpeeds.get(rangeIndex);
                            if (value > chartData.maxValue) {
                                chartData.maxValue = value;
                            }
                            float minimum = chartData.minValue;
                            float maximum = value;
                            if (minimum > maximum) {
                                chartData.minValue = value;
                            }
                            rangeIndex++;
                        }
                        float padding = ScreenUtils.dpToPx(30.0f);
                        // The span is scaled by 0.85, and a zero span (all speeds equal) becomes 1
                        // so the scale stays finite.
                        float valueRange = 0.85f * (chartData.maxValue - chartData.minValue);
                        if (valueRange == 0.0f) {
                            valueRange = 1.0f;
                        }
                        // For speeds 5 to 15, valueRange is 8.5 and scale is (80 dp minus 30 dp) /
                        // 8.5, about 5.88 dp per unit.
                        float scale = Math.abs(chartHeight - padding) / valueRange;
                        chartData.labels = new ArrayList<>();
                        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
                        for (int pointIndex = 0; pointIndex < chartData.count; pointIndex++) {
                            float adjustedSpeed = windSpeeds.get(pointIndex);
                            float minimum = chartData.minValue;
                            float normalizedSpeed = adjustedSpeed - minimum;
                            ChartPoint labelPoint = new ChartPoint();
                            // x uses the day's original index, not the point's position in
                            // windSpeeds, so columns stay aligned with the day rows.
                            float x9 = padding + (windDays.get(pointIndex) * itemWidth);
                            // Dividing by 2.6 flattens the curve. In the 5 to 15 example, 15 gives
                            // 80 − (58.8 + 30) / 2.6 ≈ 45.8 dp, and 5 gives 80 − 30 / 2.6 ≈ 68.5
                            // dp.
                            float y9 = chartHeight - (normalizedSpeed * scale + padding) / 2.6f;
                            if (isRtl) {
                                // In right-to-left locales, x starts at itemWidth − padding and
                                // falls by one itemWidth per day index.
                                x9 = (itemWidth - padding) - (windDays.get(pointIndex) * itemWidth);
                            }
                            PointF point = new PointF(x9, y9);
                            // maxY tracks the lowest drawn point (largest y) and minY the highest.
                            if (chartData.maxY < point.y) {
                                chartData.maxY = (int) point.y;
                            }
                            if (chartData.minY > y9) {
                                chartData.minY = (int) point.y;
                            }
                            chartData.points.add(point);
                            labelPoint.position = point;
                            labelPoint.suffix = chartData.unit;
                            labelPoint.value = windSpeeds.get(pointIndex);
                            chartData.labels.add(labelPoint);
                        }
                    }
                    // The adapter gets the formatters, the curve, and every forecast, including
                    // days that have no wind point.
                    DailyForecastAdapter2 adapter = windHolder.adapter;
                    adapter.weekFormat = weekdayFormat;
                    adapter.dateFormat = dateFormat;
                    adapter.curveStyle = chartData;
                    // Clearing before addAll makes each rebind replace the list instead of
                    // appending to it.
                    adapter.forecasts.clear();
                    adapter.forecasts.addAll(moonEvents);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (holder instanceof MsnRadarHolder) {
            // Loads the MSN map view for the current city's id into this holder's layout. This
            // happens only when both the data and its city exist.
            MsnRadarHolder msnHolder = (MsnRadarHolder) holder;
            Log.d("BaseHolderMainMsn", "setWeatherData: ");
            if (weatherData == null) return;
            CityEntry cityEntry = weatherData.getCity();
            if (cityEntry == null) return;
            msnHolder.skyData = weatherData;
            CityData currentCityData = cityEntry.cityData;
            MapViews.msn.load(msnHolder.binding.msnLayout, currentCityData.cityId);
        } else if (holder instanceof WindyHolder) {
            WindyHolder windyHolder = (WindyHolder) holder;
            Log.d("BaseHolderMainWindy", "setWeatherData: ");
            if (weatherData == null) return;
            CityEntry cityEntry = weatherData.getCity();
            if (cityEntry == null) return;
            windyHolder.skyData = weatherData;
            CityData currentCityData = cityEntry.cityData;
            // Loads the Windy map view for the current city's id, after the same null checks as
            // the MSN card.
            MapViews.windy.load(windyHolder.binding.windyLayout, currentCityData.cityId);
        } else if (holder instanceof EarthquakeHolder) {
            // The earthquake card does its own binding and receives weatherData even when it is
            // null.
            EarthquakeHolder earthquakeHolder = (EarthquakeHolder) holder;
            earthquakeHolder.updateData(weatherData);
        } else if (holder instanceof DataSourceHolder) {
            // Only applies 10 dp of top and bottom padding; no weather data is used.
            DataSourceHolder dataSourceHolder = (DataSourceHolder) holder;
            dataSourceHolder.applyPadding(
                    dataSourceHolder.binding.holderDataSourceLayout,
                    0, (int) DensityUtils.dpToPx(10.0f), 0, (int) DensityUtils.dpToPx(10.0f)
            );
        } else if (holder instanceof JmaReportHolder) {
            // The Jma report, Jma map and volcano cards each bind themselves from weatherData,
            // which may be null.
            JmaReportHolder jmaReportHolder = (JmaReportHolder) holder;
            jmaReportHolder.bindData(weatherData);
        } else if (holder instanceof JmaMapHolder) {
            JmaMapHolder jmaMapHolder = (JmaMapHolder) holder;
            jmaMapHolder.bindData(weatherData);
        } else if (holder instanceof VolcanoHolder) {
            VolcanoHolder volcanoHolder = (VolcanoHolder) holder;
            volcanoHolder.bindData(weatherData);
        }
    }

    /**
     * An empty payload list means a full rebind. With any payload present, only the first one is
     * examined and the full bind is skipped, so the holder's other views keep their last values.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (CollectionUtils.isEmpty(payloads)) {
            this.onBindViewHolder(holder, position);
        } else if ("REFRESH_RADAR".equals(payloads.get(0))
                && holder instanceof RadarHolder) {
            RadarHolder radarHolder = (RadarHolder) holder;
        }
    }


    /**
     * Because getItemViewType returns the position, viewType here is the card's position, from 0
     * to 11.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 to 11 each have a case. Note that 3 creates the Windy card and 4 the AQI card,
        // even though 4 is checked first in the chain.
        int index = viewType;
        if (index == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_holder_header, parent, false);
            return new HeaderHolder(itemView);
        } else if (index == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_holder_daily, parent, false);
            return new DailyHolder(itemView);
        } else if (index == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_holder_current, parent, false);
            return new CurrentHolder(itemView);
        } else if (index == 4) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_holder_aqi, parent, false);
            return new AqiHolder(itemView);
        } else if (index == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_layout_main_holder_windy, parent, false);
            return new WindyHolder(itemView);
        } else if (index == 5) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_holder_rain_prob, parent, false);
            return new RainProbHolder(itemView);
        } else if (index == 6) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_main_holder_wind, parent, false);
            return new WindHolder(itemView);
        } else if (index == 7) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_layout_main_holder_volcano, parent, false);
            return new VolcanoHolder(itemView);
        } else if (index == 8) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_layout_main_holder_jma_report, parent, false);
            return new JmaReportHolder(itemView);
        } else if (index == 9) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_layout_main_holder_jma_map, parent, false);
            return new JmaMapHolder(itemView);
        } else if (index == 10) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_layout_main_holder_earth_quake, parent, false);
            return new EarthquakeHolder(itemView);
        } else if (index == 11) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_layout_main_holder_data_source, parent, false);
            return new DataSourceHolder(itemView);
        }
        // Only a viewType outside 0 to 11 reaches this line, and getItemCount never yields more
        // than 12 positions.
        return null;
    }


    /**
     * Shows either the header alone or all twelve cards, depending on showExtraHolders.
     */
    @Override
    public final int getItemCount() {
        return showExtraHolders ? 12 : 1;
    }

    /**
     * Each position is its own view type, so holders are recycled only into the same position's
     * card and never across cards.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }
}
