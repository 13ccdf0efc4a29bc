/*
 * Shows the daily forecast rows of a detail screen. Each row has weekday, date, precipitation
 * chances, day and night icons and one slice of a shared temperature curve. setData must run
 * before binding, since it supplies both date formatters and the ChartData that every row draws
 * its slice from by position. Icons come either from animation files chosen by weather code or
 * from the forecast's static drawables, depending on the useIcons flag. Row clicks are wired only
 * while a listener is set.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import forecast.ForecastLoader;
import model.DailyForecast;
import app.chart.ChartData;
import app.common.ForecastCodes;
import app.weather.ui.RouterClickListener;
import cn.thonor.ctshttqyg.R;
import com.fenvaro.weather.base.databinding.LayoutWeatherDailyItemBaseBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import format.FormatUtil;
import app.weather.launch.WeatherIconUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DailyWeatherAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public SimpleDateFormat dayFormat;
    public SimpleDateFormat dateFormat;
    public ChartData curveData;
    public boolean useIconDrawables;

    public final Context context;

    public ActivitySwitchDatasourceDetailBase.ItemClickListener listener;

    public DailyWeatherAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    public DailyWeatherAdapter(Context context, ActivitySwitchDatasourceDetailBase.ItemClickListener listener) {
        this.context = context;
        this.items = new ArrayList();
        this.listener = listener;
    }

    /**
     * Replaces all rows at once; data must not be null, since addAll is called on it. dateFormat
     * labels every row after the first, and dayFormat writes the date line of every row.
     */
    public final void setData(SimpleDateFormat dateFormat, SimpleDateFormat dayFormat,
                              List<DailyForecast> data, ChartData chartData, boolean useIcons) {
        this.dateFormat = dateFormat;
        this.dayFormat = dayFormat;
        this.useIconDrawables = useIcons;

        this.items.clear();
        this.items.addAll(data);
        // Each row reads the curve slice at its own position, so slice n lines up with item n of
        // the list.
        this.curveData = chartData;

        notifyDataSetChanged();
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_weather_daily_item_base, parent, false);
        return new DailyWeatherHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DailyWeatherHolder dailyWeatherHolder = (DailyWeatherHolder) holder;
        // There is no bounds check here, so position must be below the list size.
        DailyForecast forecast = (DailyForecast) dailyWeatherHolder.adapter.items.get(position);
        if (forecast != null) {
            // Made visible again on each bind; a null forecast skips this whole block and leaves
            // the row as it was.
            dailyWeatherHolder.binding.itemView.setVisibility(View.VISIBLE);
            if (position == 0) {
                dailyWeatherHolder.binding.tvWeekDay.setText(R.string.today);
            } else {
                String date = dailyWeatherHolder.adapter.dateFormat.format(new Date(forecast.time));
                dailyWeatherHolder.binding.tvWeekDay.setText(date);
            }

            String date = dailyWeatherHolder.adapter.dayFormat.format(new Date(forecast.time));
            dailyWeatherHolder.binding.tvDate.setText(date);

            // Show the probability only for precipitation weather of at least 20%
            if (((int) forecast.dayPrecipProbability) >= 20 && (ForecastLoader.isPrecipitation(forecast.dayWeatherCode) ||
                    ForecastCodes.normalizeCode(forecast.dayWeatherCode) % 20 == 11)) {
                // Shown only when the day probability, truncated to int, is at least 20 and the
                // day code either counts as precipitation or normalizes to a value whose remainder
                // by 20 is 11. For example, 19.9 truncates to 19 and hides the badge, while 20.4
                // shows "20%".
                dailyWeatherHolder.binding.precipitationDayProbView.setVisibility(View.VISIBLE);
                String dayProbSb = FormatUtil.concat(new StringBuilder(), ((int) forecast.dayPrecipProbability), "%");
                dailyWeatherHolder.binding.precipitationDayProbTv.setText(dayProbSb);
            } else {
                // INVISIBLE rather than GONE, so the hidden badge keeps its space and the row
                // layout does not shift.
                dailyWeatherHolder.binding.precipitationDayProbView.setVisibility(View.INVISIBLE);
            }

            // The night badge uses the same rule with the night probability and night code.
            if (((int) forecast.nightPrecipProbability) >= 20 && (ForecastLoader.isPrecipitation(forecast.nightWeatherCode) ||
                    ForecastCodes.normalizeCode(forecast.nightWeatherCode) % 20 == 11)) {
                dailyWeatherHolder.binding.precipitationNightProbView.setVisibility(View.VISIBLE);
                String nightProbSb = FormatUtil.concat(new StringBuilder(), ((int) forecast.nightPrecipProbability), "%");
                dailyWeatherHolder.binding.precipitationNightProbTv.setText(nightProbSb);
            } else {
                dailyWeatherHolder.binding.precipitationNightProbView.setVisibility(View.INVISIBLE);
            }

            // With animations on, each icon plays a file chosen by its weather code; otherwise the
            // forecast's drawable resources are set directly.
            if (dailyWeatherHolder.adapter.useIconDrawables) {
                final String iconNameDay = WeatherIconUtils.getAnimationFileName(forecast.dayWeatherCode);
                WeatherIconUtils.playWeatherAnimation(dailyWeatherHolder.binding.ivDay, iconNameDay);

                final String iconNameNight = WeatherIconUtils.getAnimationFileName(forecast.nightWeatherCode);
                WeatherIconUtils.playWeatherAnimation(dailyWeatherHolder.binding.ivNight, iconNameNight);
            } else {
                dailyWeatherHolder.binding.ivDay.setImageResource(forecast.dayIconRes);
                dailyWeatherHolder.binding.ivNight.setImageResource(forecast.nightIconRes);
            }

            // Each row draws the curve segment for its own position from the shared data; the step
            // count is set on every bind, after the data.
            dailyWeatherHolder.binding.dailyItemCurveTemp.bindData(dailyWeatherHolder.adapter.curveData, position);
            dailyWeatherHolder.binding.dailyItemCurveTemp.setCurveSteps(6);

            // A row bound while listener is null gets no new click handler, and a recycled row
            // keeps any handler set on it earlier.
            if(dailyWeatherHolder.adapter.listener != null) {
                dailyWeatherHolder.itemView.setOnClickListener(new RouterClickListener(dailyWeatherHolder, 2));
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The forecast's time serves as the item id, so two days with the same time share an id;
        // RecyclerView uses it only when stable ids are enabled.
        return ((DailyForecast) items.get(position)).time;
    }

    public final class DailyWeatherHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder
        public final DailyWeatherAdapter adapter = DailyWeatherAdapter.this;
        public LayoutWeatherDailyItemBaseBinding binding;

        public DailyWeatherHolder(@NonNull View itemView) {
            super(itemView);
            binding = LayoutWeatherDailyItemBaseBinding.bind(itemView);
        }
    }
}
