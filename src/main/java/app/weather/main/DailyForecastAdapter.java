/*
 * Binds a list of daily forecasts into RecyclerView rows showing weekday, date, rain chance, icon,
 * description and high/low temperature; clicking a row opens the daily screen for that day.
 * Callers fill items and set dateFormat and weekFormat before any row is bound, because
 * onBindViewHolder formats with both without checking them.
 */
package app.weather.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderDailyItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.common.WeatherFormat;
import model.DailyForecast;
import model.DataPoint;
import util.Validators;

public final class DailyForecastAdapter extends RecyclerView.Adapter {

    /**
     * Not set by the constructor; onBindViewHolder uses it for every row after the first, which
     * reads as the today string.
     */
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat weekFormat;
    public final Context context;
    /**
     * Owned by the adapter and filled by callers; a null element returns early and leaves its
     * row's views as they were last bound.
     */
    public final ArrayList<DailyForecast> items;

    public DailyForecastAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DailyViewHolder viewHolder = (DailyViewHolder) holder;
        DailyForecast dailyWeather = viewHolder.adapter.items.get(position);
        if (dailyWeather == null) {
            return;
        }
        viewHolder.binding.weekTv.setText(viewHolder.adapter.weekFormat.format(new Date(dailyWeather.time)).toUpperCase());
        if (position == 0) {
            viewHolder.binding.dateTv.setText(viewHolder.itemView.getResources().getString(R.string.today));
        } else {
            viewHolder.binding.dateTv.setText(viewHolder.adapter.dateFormat.format(new Date(dailyWeather.time)));
        }

        boolean isVisible = false;
        final DataPoint rainProb;
        // Rain chance comes from data point 26 when the details pass Validators.isValid; its value
        // string is parsed as a double and truncated, so "35.7" shows "35%" while "9.9" gives 9
        // and stays hidden.
        if (Validators.isValid(dailyWeather.details) && (rainProb = dailyWeather.getDataPoint(26)) != null) {
            final int value = (int) Double.parseDouble(rainProb.value);
            isVisible = value >= 10;
            viewHolder.binding.rainProbTv.setText(value + "%");
        }
        // INVISIBLE keeps the label's space so rows stay aligned; text is set only when a data
        // point exists, so a hidden label may still hold an older value.
        viewHolder.binding.rainProbTv.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

        viewHolder.binding.iconView.setImageResource(dailyWeather.iconRes);

        viewHolder.binding.descTv.setText(dailyWeather.description);
        String tempText = WeatherFormat.formatTemperature(dailyWeather.highTemp) + " / " +
                WeatherFormat.formatTemperature(dailyWeather.lowTemp);
        viewHolder.binding.tempTv.setText(tempText);
        // The divider is hidden only under the last row.
        viewHolder.binding.dividerView.setVisibility(
                position == viewHolder.adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // A new listener per bind means a recycled row opens the day it currently shows.
        viewHolder.itemView.setOnClickListener(new DailyItemClickListener(viewHolder, dailyWeather));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_main_holder_daily_item, parent, false);
        return new DailyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).time;
    }

    public final class DailyViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder
        final DailyForecastAdapter adapter = DailyForecastAdapter.this;
        public LayoutMainHolderDailyItemBinding binding;

        public DailyViewHolder(View view) {
            super(view);
            binding = LayoutMainHolderDailyItemBinding.bind(view);
        }
    }
}
