/*
 * Feeds a RecyclerView from a raw list of ItemData entries whose viewType picks one of four rows:
 * an hourly detail row (0), a day header (2), a night header (3) or a divider (4).
 * onCreateViewHolder inflates the layout for each type, but takes hourly item views from the
 * shared ViewCache pool first. onViewRecycled adds to that pool by scheduling a ForecastTask for
 * each recycled hourly holder. onBindViewHolder fills an hourly row from the entry's first
 * DataPoint and a header from its DailyForecast, drawing a sun or moon arc whose progress is the
 * share of the rise-to-set span already elapsed.
 */
package forecast.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutDaliyHourlyDetailItem2Binding;
import com.fenvaro.weather.base.databinding.LayoutDailyPagerHeaderDayBaseBinding;
import com.fenvaro.weather.base.databinding.LayoutDailyPagerHeaderNightBaseBinding;
import com.fenvaro.weather.view.widget.view.SingleSunMiroVio;

import app.common.AppExecutors;
import app.common.AppPreferences;
import app.common.WeatherFormat;

import app.weather.daily.ViewCache;

import model.DailyForecast;
import model.DataPoint;

import app.common.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.tree.CityManager;

import app.util.CollectionUtils;
import app.weather.launch.WeatherIconUtils;

public final class ForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean isExpanded = false;
    /**
     * Elements are cast to ItemData whenever they are read, so anything else placed here throws
     * ClassCastException; the index is the adapter position and the size is the item count.
     */
    public final ArrayList items = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Not assigned in this class; both header branches call format on it, so it has to be set
     * before a day or night header is bound, or binding throws NullPointerException.
     */
    public SimpleDateFormat dateFormat;

    public ForecastAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Each hourly holder that RecyclerView recycles schedules one inflation on the background
     * executor, so the ViewCache pool gains one view per recycled hourly holder; other holder
     * types leave the pool alone.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof HourlyViewHolder) {
            AppExecutors.getInstance().scheduledExecutor.execute(new ForecastTask(this, 0));
        }
    }

    /**
     * The stored value goes straight to onCreateViewHolder, which builds holders only for 0, 2, 3
     * and 4, so entries have to use one of those values.
     */
    @Override
    public final int getItemViewType(int position) {
        return ((ItemData) this.items.get(position)).viewType;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Dispatches on the holder's class rather than on the view type; a null entry, an hourly entry
     * without points or a header entry without a forecast returns early and leaves the holder
     * showing its previous bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HourlyViewHolder) {
            HourlyViewHolder hourlyViewHolder = (HourlyViewHolder) holder;
            ItemData item = (ItemData) this.items.get(position);
            if (item == null) {
                return;
            }
            List<DataPoint> details = item.details;
            if (CollectionUtils.isEmpty(details)) {
                return;
            }
            // Only the first point of details is shown; the rest of the list is ignored here.
            DataPoint hourlyData = details.get(0);
            hourlyViewHolder.binding.ivIcon.setImageResource(hourlyData.iconRes);
            hourlyViewHolder.binding.tvTitle.setText(hourlyData.title);
            // TextUtils.isEmpty also covers null, so a missing formatted value shows as the dash
            // placeholder.
            String valueText = WeatherFormat.formatValue(hourlyData);
            if (TextUtils.isEmpty(valueText)) {
                hourlyViewHolder.binding.tvValue.setText("--");
            } else {
                hourlyViewHolder.binding.tvValue.setText(valueText);
            }

            // -1 is MATCH_PARENT width and -2 WRAP_CONTENT height; pooled views were inflated
            // without a parent and so carry no layout params, which is why they are set on every
            // bind.
            hourlyViewHolder.binding.itemRoot.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        } else {
            // Set only by the night branch, when both moon times are zero.
            boolean noMoonTimes = false;
            if (holder instanceof DayHeaderViewHolder) {
                DayHeaderViewHolder headerViewHolder = (DayHeaderViewHolder) holder;
                ItemData item2 = (ItemData) this.items.get(position);
                if (item2 == null) {
                    return;
                }
                DailyForecast dailyForecast = item2.forecast;
                if (dailyForecast == null) {
                    return;
                }
                headerViewHolder.binding.viewRoot.setVisibility(View.VISIBLE);
                // Sunrise and sunset are epoch milliseconds; both arc branches below label the
                // left and right ends with them, formatted by dateFormat.
                Date sunriseDate = new Date(dailyForecast.sunriseTime);
                Date sunsetDate = new Date(dailyForecast.sunsetTime);
                SingleSunMiroVio singleSunMiroVio = headerViewHolder.binding.sunView;
                AppPreferences.isDarkTheme();
                SimpleDateFormat simpleDateFormat = this.dateFormat;
                singleSunMiroVio.showIcon = true;
                long now = System.currentTimeMillis();
                // Outside the open span between sunrise and sunset the arc is pinned: progress is
                // 0 when the current time is earlier than sunrise and 1 in every other case
                // reaching this branch, including any time after sunset.
                if (now <= sunriseDate.getTime() || now >= sunsetDate.getTime()) {
                    singleSunMiroVio.leftText = simpleDateFormat.format(sunriseDate);
                    singleSunMiroVio.rightText = simpleDateFormat.format(sunsetDate);

                    singleSunMiroVio.progress = now >= sunriseDate.getTime() ? 1.0F : 0.0F;

                    singleSunMiroVio.iconBitmap = singleSunMiroVio.drawableToBitmap(R.mipmap.ic_sunset);
                } else {
                    singleSunMiroVio.leftText = simpleDateFormat.format(sunriseDate);
                    singleSunMiroVio.rightText = simpleDateFormat.format(sunsetDate);
                    // Here sunrise < now < sunset, so total is positive and progress lies strictly
                    // between 0 and 1; e.g. sunrise 06:00, sunset 18:00 and now 15:00 give 9 h /
                    // 12 h = 0.75.
                    float total = (float) (sunsetDate.getTime() - sunriseDate.getTime());
                    singleSunMiroVio.progress = ((float) (now - sunriseDate.getTime())) / total;
                    singleSunMiroVio.iconBitmap = singleSunMiroVio.drawableToBitmap(R.mipmap.ic_sunset);
                }
                // The arc line is drawn at alpha 200 out of 255 before the redraw is requested.
                singleSunMiroVio.linePaint.setAlpha(200);
                singleSunMiroVio.invalidate();
                headerViewHolder.binding.sunView.startAnimation();
                SingleSunMiroVio singleSunMiroVio2 = headerViewHolder.binding.sunView;
                // The view's animator is started only if it exists and is idle, so rebinding a
                // header does not restart an animation that is already running.
                ValueAnimator valueAnimator = singleSunMiroVio2.animator;
                if (valueAnimator != null && !valueAnimator.isRunning()) {
                    singleSunMiroVio2.animator.start();
                }

                // An entry with useRemoteIcon plays an animation looked up from the day icon code;
                // otherwise the forecast's drawable resource is set directly.
                if (item2.useRemoteIcon) {
                    String iconUrl = WeatherIconUtils.getAnimationFileName(dailyForecast.dayIconCode);
                    WeatherIconUtils.playWeatherAnimation(headerViewHolder.binding.iconImage, iconUrl);
                } else {
                    headerViewHolder.binding.iconImage.setImageResource(dailyForecast.dayIconRes);
                }

                // Display mode 3 shows both temperatures as day/night in one view, auto-sized
                // between 8 and 22 dp in 1 dp steps (the last argument, 1, is the dip unit); other
                // modes show only the day temperature.
                if (CityManager.getDisplayMode() == 3) {
                    String dayTempText = WeatherFormat.formatTemperature(dailyForecast.dayTemp);
                    String nightTempText = WeatherFormat.formatTemperature(dailyForecast.nightTemp);
                    headerViewHolder.binding.tempTv.setText(dayTempText + "/" + nightTempText);
                    headerViewHolder.binding.tempTv.setAutoSizeTextTypeUniformWithConfiguration(8, 22, 1, 1);
                } else {
                    headerViewHolder.binding.tempTv.setText(WeatherFormat.formatTemperature(dailyForecast.dayTemp));

                }
                headerViewHolder.binding.descTv.setText(dailyForecast.dayDesc);
                // The long description appears only when it is non-empty and differs from the
                // short one; the return skips the line below, which otherwise hides any long text
                // left by a previous bind.
                if (!TextUtils.isEmpty(dailyForecast.dayLongDesc) && !dailyForecast.dayDesc.equals(dailyForecast.dayLongDesc)) {
                    headerViewHolder.binding.longDescTv.setVisibility(View.VISIBLE);
                    headerViewHolder.binding.longDescTv.setText(dailyForecast.dayLongDesc);
                    return;
                }
                headerViewHolder.binding.longDescTv.setVisibility(View.GONE);
            } else if (holder instanceof NightHeaderViewHolder) {
                NightHeaderViewHolder headerViewHolder2 = (NightHeaderViewHolder) holder;
                ItemData item3 = (ItemData) this.items.get(position);
                if (item3 == null) {
                    return;
                }
                DailyForecast dailyForecast2 = item3.forecast;
                if (dailyForecast2 == null) {
                    return;
                }

                // Mirrors the day header, with moonrise and moonset driving the arc and the night
                // icon, temperature and descriptions filling the rest.
                headerViewHolder2.binding.viewRoot.setVisibility(View.VISIBLE);
                Date moonriseDate = new Date(dailyForecast2.moonriseTime);
                Date moonsetDate = new Date(dailyForecast2.moonsetTime);
                SingleSunMiroVio singleSunMiroVio3 = headerViewHolder2.binding.miroVio;
                AppPreferences.isDarkTheme();

                SimpleDateFormat simpleDateFormat2 = this.dateFormat;
                // Both times being zero counts as no moon data: the arc then shows --:--
                // placeholders at progress 0 instead of formatting epoch zero.
                if (dailyForecast2.moonriseTime == 0 && dailyForecast2.moonsetTime == 0) {
                    noMoonTimes = true;
                }

                singleSunMiroVio3.showIcon = true;
                long now2 = System.currentTimeMillis();
                if (!noMoonTimes) {
                    // Same pinning as the sun arc: progress is 0 before moonrise and 1 in every
                    // other case outside the open moonrise-to-moonset span.
                    if (now2 <= moonriseDate.getTime() || now2 >= moonsetDate.getTime()) {
                        singleSunMiroVio3.leftText = simpleDateFormat2.format(moonriseDate);
                        singleSunMiroVio3.rightText = simpleDateFormat2.format(moonsetDate);
                        singleSunMiroVio3.progress = now2 >= moonriseDate.getTime() ? 1.0F : 0.0F;
                        singleSunMiroVio3.iconBitmap = singleSunMiroVio3.drawableToBitmap(R.mipmap.ic_moonrise);
                    } else {
                        singleSunMiroVio3.leftText = simpleDateFormat2.format(moonriseDate);
                        singleSunMiroVio3.rightText = simpleDateFormat2.format(moonsetDate);
                        // Example: moonrise 20:00, moonset 04:00 the next day (an 8 h span) and
                        // now 22:00 give 2 h / 8 h = 0.25.
                        float total2 = (float) (moonsetDate.getTime() - moonriseDate.getTime());
                        singleSunMiroVio3.progress = ((float) (now2 - moonriseDate.getTime())) / total2;
                        singleSunMiroVio3.iconBitmap = singleSunMiroVio3.drawableToBitmap(R.mipmap.ic_moonrise);
                    }
                } else {
                    singleSunMiroVio3.leftText = "--:--";
                    singleSunMiroVio3.rightText = "--:--";
                    singleSunMiroVio3.progress = 0.0F;
                    singleSunMiroVio3.iconBitmap = singleSunMiroVio3.drawableToBitmap(R.mipmap.ic_moonrise);
                }
                singleSunMiroVio3.linePaint.setAlpha(200);
                singleSunMiroVio3.invalidate();
                headerViewHolder2.binding.miroVio.startAnimation();
                SingleSunMiroVio singleSunMiroVio4 = headerViewHolder2.binding.miroVio;
                ValueAnimator valueAnimator2 = singleSunMiroVio4.animator;
                if (valueAnimator2 != null && !valueAnimator2.isRunning()) {
                    singleSunMiroVio4.animator.start();
                }
                if (item3.useRemoteIcon) {
                    String iconUrl2 = WeatherIconUtils.getAnimationFileName(dailyForecast2.nightIconCode);
                    WeatherIconUtils.playWeatherAnimation(headerViewHolder2.binding.iconImage, iconUrl2);
                } else {
                    headerViewHolder2.binding.iconImage.setImageResource(dailyForecast2.nightIconRes);
                }
                if (CityManager.getDisplayMode() == 3) {
                    String dayTempText = WeatherFormat.formatTemperature(dailyForecast2.dayTemp);
                    String nightTempText = WeatherFormat.formatTemperature(dailyForecast2.nightTemp);
                    headerViewHolder2.binding.tempTv.setText(dayTempText + "/" + nightTempText);
                    headerViewHolder2.binding.tempTv.setAutoSizeTextTypeUniformWithConfiguration(8, 22, 1, 1);
                } else {
                    // Outside mode 3 the night header shows only the night temperature.
                    headerViewHolder2.binding.tempTv.setText(WeatherFormat.formatTemperature(dailyForecast2.nightTemp));
                }
                headerViewHolder2.binding.descTv.setText(dailyForecast2.nightDesc);
                if (!TextUtils.isEmpty(dailyForecast2.nightLongDesc) && !dailyForecast2.nightDesc.equals(dailyForecast2.nightLongDesc)) {
                    headerViewHolder2.binding.longDescTv.setVisibility(View.VISIBLE);
                    headerViewHolder2.binding.longDescTv.setText(dailyForecast2.nightLongDesc);
                    return;
                }
                headerViewHolder2.binding.longDescTv.setVisibility(View.GONE);
            } else {
                // Divider rows carry no data, so nothing is bound for them.
                boolean z3 = holder instanceof DividerViewHolder;
            }
        }
    }

    /**
     * Inflates each row type's layout against parent with attachToRoot false, leaving the
     * attaching to RecyclerView; an unknown viewType returns null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            // Reuse a pre-inflated hourly item view when one is available
            ArrayList cached = ViewCache.cachedItemViews;
            if (!CollectionUtils.isEmpty(cached)) {
                // Takes the oldest pooled view and detaches it from any earlier parent, because a
                // view that still has a parent cannot be added to another ViewGroup.
                view = (View) cached.remove(0);
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }

            } else {
                view = this.inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_2, parent, false);
            }

            return new HourlyViewHolder(view);
        } else if (viewType == 2) {
            view = this.inflater.inflate(R.layout.layout_daily_pager_header_day_base, parent, false);
            return new DayHeaderViewHolder(view);
        } else if (viewType == 3) {
            view = this.inflater.inflate(R.layout.layout_daily_pager_header_night_base, parent, false);
            return new NightHeaderViewHolder(view);
        } else if (viewType == 4) {
            view = this.inflater.inflate(R.layout.layout_daily_pager_content_divider, parent, false);
            return new DividerViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * One list row: viewType selects the holder, details feeds hourly rows (only the first point
     * is used), forecast feeds the day and night headers, and useRemoteIcon picks an animated or a
     * static icon.
     */
    public static final class ItemData {
        public int viewType;
        public List<DataPoint> details;
        public DailyForecast forecast;
        public boolean useRemoteIcon;

        public ItemData(int viewType) {
            this.viewType = viewType;
        }
    }

    public final class HourlyViewHolder extends RecyclerView.ViewHolder {
        public BaseLayoutDaliyHourlyDetailItem2Binding binding;

        public HourlyViewHolder(View itemView) {
            super(itemView);
            this.binding = BaseLayoutDaliyHourlyDetailItem2Binding.bind(itemView);
            // Padding is 16 dp left and right and 10 dp top and bottom, converted to pixels and
            // truncated to int.
            int leftPadding = (int) DensityUtils.dpToPx(16.0F);
            int topPadding = (int) DensityUtils.dpToPx(10.0F);
            int rightPadding = (int) DensityUtils.dpToPx(16.0F);
            int bottomPadding = (int) DensityUtils.dpToPx(10.0F);
            this.binding.itemRoot.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        }
    }

    public final class DayHeaderViewHolder extends RecyclerView.ViewHolder {
        public LayoutDailyPagerHeaderDayBaseBinding binding;

        public DayHeaderViewHolder(View view) {
            super(view);
            this.binding = LayoutDailyPagerHeaderDayBaseBinding.bind(view);
            // getLayoutTransition() is used without a null check, so the layout must give viewRoot
            // a LayoutTransition; turning off parent-hierarchy animation keeps its layout changes
            // from animating the row's ancestors.
            this.binding.viewRoot.getLayoutTransition().setAnimateParentHierarchy(false);
        }
    }

    public final class NightHeaderViewHolder extends RecyclerView.ViewHolder {
        public LayoutDailyPagerHeaderNightBaseBinding binding;

        public NightHeaderViewHolder(View view) {
            super(view);
            this.binding = LayoutDailyPagerHeaderNightBaseBinding.bind(view);
            // Same LayoutTransition requirement and setting as the day header.
            this.binding.viewRoot.getLayoutTransition().setAnimateParentHierarchy(false);
        }
    }
}
