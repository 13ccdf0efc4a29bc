/*
 * Feeds a horizontal strip of hourly forecast cells, each showing time, a day label, precipitation
 * chance, a weather icon, the temperature and its slice of a shared temperature curve. Before
 * binding, dfTime, dfDay, tempCurveData and todayEndPosition have to be set, and the scroll
 * listener needs dayText, dateLine and dayHeaders; the listener only runs once it is added to the
 * RecyclerView. While scrolling it accumulates scrollOffset and compares it with each day header's
 * offset to decide whether the sticky dayText and dateLine or the per-cell date labels are
 * visible.
 */
package app.weather.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutWeatherHourlyItemBinding;
import com.fenvaro.air.widget.MarqueeText;

import forecast.ForecastLoader;
import model.HourlyWeather;
import app.apod.AxisLabel;
import format.FormatUtil;
import app.util.CollectionUtils;
import app.weather.launch.WeatherIconUtils;
import app.theme.ThemeUtils;
import app.common.WeatherFormat;
import app.common.DensityUtils;
import app.chart.ChartData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class HourlyForecastAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Shown together with the sticky day label and hidden when a cell's own date label takes over.
     */
    public View dateLine;
    public MarqueeText dayText;
    /**
     * When true, the cell after the next day header hides its date label while overLayShow reports
     * that the header cell is inside the sticky label's range.
     */
    public boolean overlayEnabled;
    /**
     * Pixel range of the sticky label; a next-day header cell whose left edge lies strictly inside
     * it sets overLayShow.
     */
    public int dayVisibleEnd;
    public int dayVisibleStart;
    public SimpleDateFormat dfDay;
    public SimpleDateFormat dfTime;
    public final ArrayList hourlyItems;
    /**
     * Last position that belongs to today; every cell up to it is labelled with the today string.
     */
    public int todayEndPosition;
    public ChartData tempCurveData;
    /**
     * One entry per day with its scroll offset and adapter position; an empty list disables all
     * label handling in the scroll listener.
     */
    public List<AxisLabel> dayHeaders = new ArrayList<>();
    /**
     * Running total of horizontal scroll deltas in pixels, measured from the start of the strip.
     */
    public int scrollOffset = 0;
    /**
     * Set by the scroll listener when the next day's header cell is inside the sticky label's
     * range.
     */
    public boolean overLayShow = false;
    /**
     * Selects animated icons keyed by weather code instead of the static iconResId drawable.
     */
    public boolean isTempIconFont = false;
    // Keeps the sticky day label and the per-item date labels in sync with the horizontal scroll
    public final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            try {
                // In right-to-left locales dx is subtracted rather than added, so moving toward
                // later hours raises scrollOffset in both directions.
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                    HourlyForecastAdapter.this.scrollOffset -= dx;
                } else {
                    HourlyForecastAdapter.this.scrollOffset += dx;
                }
                if (!CollectionUtils.isEmpty(HourlyForecastAdapter.this.dayHeaders)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Each header is checked in list order and may overwrite dayText, so the label
                    // left in place comes from the last header whose offset is at or below
                    // scrollOffset.
                    for (int index = 0; index < HourlyForecastAdapter.this.dayHeaders.size(); index++) {
                        AxisLabel header = HourlyForecastAdapter.this.dayHeaders.get(index);
                        int headerOffset = header.offset;
                        HourlyForecastAdapter hourlyForecastAdapter = HourlyForecastAdapter.this;
                        int currentOffset = hourlyForecastAdapter.scrollOffset;
                        // Scrolled past this day's start: the sticky label takes that day's name
                        // and the first cell's own date is hidden so the day is not shown twice.
                        // For example, with header offsets 0 and 1200 and scrollOffset 500, only
                        // the first header matches.
                        if (headerOffset <= currentOffset && currentOffset != 0) {
                            hourlyForecastAdapter.dayText.setText(header.label);
                            HourlyForecastAdapter.this.dateLine.setVisibility(View.VISIBLE);
                            if (layoutManager != null) {
                                View firstView = layoutManager.findViewByPosition(0);
                                if (firstView != null) {
                                    View firstDateView = firstView.findViewById(R.id.item_tv_date);
                                    if (firstDateView != null) {
                                        firstDateView.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        } else if (currentOffset <= 0) {
                            if (layoutManager == null || layoutManager.findFirstVisibleItemPosition() <= 0) {
                                HourlyForecastAdapter.this.dateLine.setVisibility(View.INVISIBLE);
                                if (layoutManager != null) {
                                    View firstView = layoutManager.findViewByPosition(0);
                                    if (firstView != null) {
                                        View firstDateView = firstView.findViewById(R.id.item_tv_date);
                                        if (firstDateView != null) {
                                            firstDateView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            } else {
                                HourlyForecastAdapter.this.dateLine.setVisibility(View.VISIBLE);
                            }
                        }
                        // The rest of the loop works on the boundary with the following day, if
                        // there is one.
                        int nextIndex = index + 1;
                        if (nextIndex < HourlyForecastAdapter.this.dayHeaders.size()) {
                            AxisLabel nextHeader = HourlyForecastAdapter.this.dayHeaders.get(nextIndex);
                            int nextOffset = nextHeader.offset;
                            Log.d("AdapterWeatherHourlyHea", "onScrolledA: " + headerOffset + "   " + nextOffset + "   " + HourlyForecastAdapter.this.scrollOffset);
                            int nextPosition = nextHeader.position;
                            View nextView;
                            View nextDateView;
                            // overLayShow turns true only while the next header cell's left edge
                            // is strictly between dayVisibleStart and dayVisibleEnd, that is,
                            // while it slides under the sticky label; if that cell is not laid out
                            // the flag keeps its last value.
                            if (nextPosition > 0 && layoutManager != null && (nextView = layoutManager.findViewByPosition(nextPosition)) != null) {
                                nextDateView = nextView.findViewById(R.id.item_tv_date);
                                if (nextView.getLeft() > HourlyForecastAdapter.this.dayVisibleStart) {
                                    if (nextView.getLeft() < HourlyForecastAdapter.this.dayVisibleEnd) {
                                        HourlyForecastAdapter.this.overLayShow = true;
                                    } else {
                                        HourlyForecastAdapter.this.overLayShow = false;
                                    }
                                } else {
                                    HourlyForecastAdapter.this.overLayShow = false;
                                }
                            } else {
                                nextDateView = null;
                            }
                            Log.d("AdapterWeatherHourlyHea", "onScrolled: overLay  " + HourlyForecastAdapter.this.overLayShow);
                            float nextOffsetValue = nextOffset;
                            // Within 70dp either side of the next header's offset, that cell shows
                            // its own date and the sticky line is hidden. At density 3 that is
                            // 210px, so a header at 1200 gives the open window 990 to 1410, and
                            // scrollOffset 1000 falls inside.
                            float lowerBound = nextOffsetValue - DensityUtils.dpToPx(70.0f);
                            float currentScroll = HourlyForecastAdapter.this.scrollOffset;
                            if (lowerBound < currentScroll && currentScroll < nextOffsetValue + DensityUtils.dpToPx(70.0f)) {
                                if (nextDateView != null) {
                                    nextDateView.setVisibility(View.VISIBLE);
                                }
                                HourlyForecastAdapter.this.dateLine.setVisibility(View.INVISIBLE);
                            } else if (nextDateView != null) {
                                nextDateView.setVisibility(View.INVISIBLE);
                            }
                            // The cell right after the next header; it must be a real position and
                            // currently laid out to be changed.
                            int followingPosition = nextHeader.position + 1;
                            View followingView;
                            View followingDateView;
                            if (followingPosition > 0 && followingPosition < HourlyForecastAdapter.this.getItemCount() && layoutManager != null
                                    && (followingView = layoutManager.findViewByPosition(followingPosition)) != null) {
                                followingDateView = followingView.findViewById(R.id.item_tv_date);
                            } else {
                                followingDateView = null;
                            }
                            HourlyForecastAdapter hourlyForecastAdapter3 = HourlyForecastAdapter.this;
                            // Once scrolled past the next header, that following cell's date is
                            // hidden; before that it is shown, unless overlayEnabled is set and
                            // overLayShow is true.
                            if (nextOffset <= hourlyForecastAdapter3.scrollOffset) {
                                if (followingDateView != null) {
                                    followingDateView.setVisibility(View.INVISIBLE);
                                }
                            } else if (followingDateView != null) {
                                if (hourlyForecastAdapter3.context != null && hourlyForecastAdapter3.overlayEnabled) {
                                    if (hourlyForecastAdapter3.overLayShow) {
                                        followingDateView.setVisibility(View.INVISIBLE);
                                    } else {
                                        followingDateView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    followingDateView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public int iconColor;

    public HourlyForecastAdapter(Context context, int iconColor) {
        this.context = context;
        this.iconColor = iconColor;
        this.hourlyItems = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HourlyViewHolder hourlyViewHolder = (HourlyViewHolder) viewHolder;
        // Empty data or an index past the end leaves the recycled view unchanged.
        if (CollectionUtils.isEmpty(this.hourlyItems) || i >= this.hourlyItems.size()) {
            return;
        }
        HourlyWeather hourlyWeather = (HourlyWeather) this.hourlyItems.get(i);
        if (hourlyWeather != null) {
            hourlyViewHolder.binding.itemView.setVisibility(View.VISIBLE);
            hourlyViewHolder.binding.itemTvTime.setText(this.dfTime.format(new Date(hourlyWeather.time)));
            // The formatted time is reused to recognise midnight, which only matches when dfTime
            // produces exactly 00:00 or 12 AM for it.
            String format = this.dfTime.format(new Date(hourlyWeather.time));
            HourlyForecastAdapter hourlyForecastAdapter = this;
            // Today's cells all carry the today text, but only position 0 shows it, keeping a
            // single label for the day.
            if (i <= hourlyForecastAdapter.todayEndPosition) {
                hourlyViewHolder.binding.itemTvDate.setText(hourlyForecastAdapter.context.getString(R.string.today));
                hourlyViewHolder.binding.itemTvDate.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    hourlyViewHolder.binding.itemTvDate.setVisibility(View.VISIBLE);
                }
            } else if (!"00:00".equals(format) && !"12 AM".equals(format)) {
                String format2 = hourlyForecastAdapter.dfDay.format(new Date(hourlyWeather.time));
                hourlyViewHolder.binding.itemTvDate.setText(format2);
                hourlyViewHolder.binding.itemTvDate.setVisibility(View.INVISIBLE);
            } else {
                // First hour of a new day: show the day label
                String format3 = hourlyForecastAdapter.dfDay.format(new Date(hourlyWeather.time));
                hourlyViewHolder.binding.itemTvDate.setText(format3);
                // The first hour of a later day shows its day name (0 is VISIBLE), except at
                // position 0 where it is hidden (4 is INVISIBLE).
                hourlyViewHolder.binding.itemTvDate.setVisibility(i == 0 ? 4 : 0);
            }
            // The chance is truncated to int first, so 9.9 becomes 9 and hides the badge; it also
            // stays hidden when the weather code is not a precipitation icon.
            if (((int) hourlyWeather.precipProbability) < 10 || !ForecastLoader.isPrecipitationIcon(hourlyWeather.weatherCode)) {
                hourlyViewHolder.binding.precipitationDayProbView.setVisibility(View.INVISIBLE);
            } else {
                hourlyViewHolder.binding.precipitationDayProbView.setVisibility(View.VISIBLE);
                hourlyViewHolder.binding.itemTvProb.setText(FormatUtil.appendWithSuffix(new StringBuilder(), (int) hourlyWeather.precipProbability, "%"));
            }
            if (this.isTempIconFont) {
                String iconCode = WeatherIconUtils.getAnimationFileName(hourlyWeather.weatherCode);
                // The view's tag remembers the last code played, so rebinding the same cell with
                // the same code reference does not restart the animation.
                if (hourlyViewHolder.binding.itemIvHour.getTag() != iconCode) {
                    hourlyViewHolder.binding.itemIvHour.setTag(iconCode);
                    WeatherIconUtils.playWeatherAnimation(hourlyViewHolder.binding.itemIvHour, iconCode);
                }
            } else {
                hourlyViewHolder.binding.itemIvHour.setImageResource(hourlyWeather.iconResId);
            }
            hourlyViewHolder.binding.itemTempTv.setText(WeatherFormat.formatTemperature(hourlyWeather.temperature));
            // Every cell gets the same curve data plus its own position, with 5 passed as the
            // curve step count.
            hourlyViewHolder.binding.itemCurveTemp.setChartData(this.tempCurveData, i);
            hourlyViewHolder.binding.itemCurveTemp.setCurveSteps(5);
            // Theme is applied last, over all the content set above.
            ThemeUtils.applyTheme(hourlyViewHolder.itemView, this.context.getTheme());
        }
    }

    @Override
    public final int getItemCount() {
        return this.hourlyItems.size();
    }

    @Override
    public final long getItemId(int i) {
        // The hour's timestamp serves as the item id; a position outside the list throws from get.
        return ((HourlyWeather) this.hourlyItems.get(i)).time;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new HourlyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.base_layout_weather_hourly_item, viewGroup, false));
    }

    public final class HourlyViewHolder extends RecyclerView.ViewHolder {
        public BaseLayoutWeatherHourlyItemBinding binding;

        public HourlyViewHolder(View view) {
            super(view);
            this.binding = BaseLayoutWeatherHourlyItemBinding.bind(view);
            // The date label background is tinted with iconColor using SRC_IN, which keeps the
            // drawable's shape but replaces its colour, and alpha is forced back to fully opaque.
            Drawable background = this.binding.itemTvDate.getBackground();
            if (background != null) {
                background.setColorFilter(new PorterDuffColorFilter(HourlyForecastAdapter.this.iconColor, PorterDuff.Mode.SRC_IN));
                background.setAlpha(255);
            }
        }
    }
}
