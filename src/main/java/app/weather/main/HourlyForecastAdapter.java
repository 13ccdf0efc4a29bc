/*
 * Binds timeline entries into hourly RecyclerView rows that share one curve chart. An entry's
 * count picks the row kind: 1 is a sunrise row, 2 a sunset row, and anything else an hourly row
 * whose weather is the entry's listener field. Each row draws its slice of the curve at its own
 * position, and a click opens the sun and moon dialog or the hourly screen. Callers set curve,
 * timeFormat and items before rows are bound.
 */
package app.weather.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutMainHolderHeaderHourlyItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.chart.ChartData;
import model.DataPoint;
import model.HourlyWeather;
import data.holder.TimedEntry;
import util.Validators;

public final class HourlyForecastAdapter extends RecyclerView.Adapter {

    /**
     * Shared by all rows; each row passes its own position to setCurve so the slices line up
     * across rows.
     */
    public ChartData curve;
    public SimpleDateFormat timeFormat;
    public final Context context;
    public final ArrayList<TimedEntry> items;

    public HourlyForecastAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public long getItemId(int position) {
        // Reads the hourly weather's time, so an entry whose listener is null throws
        // NullPointerException here.
        return this.items.get(position).listener.time;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HourlyViewHolder viewHolder = (HourlyViewHolder) holder;
        final TimedEntry entry = viewHolder.adapter.items.get(position);
        // Sunrise and sunset rows hide the rain view and use the entry's own timestamp and a fixed
        // icon instead of hourly weather.
        if (entry.count == 1) {
            viewHolder.binding.rainProbView.setVisibility(View.INVISIBLE);
            viewHolder.binding.timeTv.setText(viewHolder.adapter.timeFormat.format(new Date(entry.
                    timestamp)));
            viewHolder.binding.iconView.setImageResource(R.drawable.ic_weather_15_sunrise);
            viewHolder.itemView.setOnClickListener(new ForecastDetailClickListener(viewHolder, entry));
        } else if (entry.count == 2) {
            viewHolder.binding.rainProbView.setVisibility(View.INVISIBLE);
            viewHolder.binding.timeTv.setText(viewHolder.adapter.timeFormat.format(new Date(entry.
                    timestamp)));
            viewHolder.binding.iconView.setImageResource(R.drawable.ic_weather_16_sunset);
            viewHolder.itemView.setOnClickListener(new ForecastSummaryClickListener(viewHolder, entry));
        } else {
            HourlyWeather hourlyWeather = entry.listener;
            // An hourly row without weather clears the recycled holder's views and draws only its
            // part of the curve.
            if (hourlyWeather == null) {
                viewHolder.binding.timeTv.setText("");
                viewHolder.binding.rainProbView.setVisibility(View.INVISIBLE);
                viewHolder.binding.iconView.setImageResource(0);
                viewHolder.itemView.setOnClickListener(null);
                // The curve is set here as well because the early return skips the shared curve
                // lines at the end.
                viewHolder.binding.curveView.setCurve(viewHolder.adapter.curve, position);
                viewHolder.binding.curveView.setCurveSteps(5);
                return;
            }

            viewHolder.binding.timeTv.setText(viewHolder.adapter.timeFormat.format(
                    new Date(hourlyWeather.time)));

            boolean isVisible = false;
            final DataPoint rainProb;
            // Data point 26 is parsed and truncated as in the daily rows: "10.0" gives 10 and
            // shows "10%", while "9.5" gives 9 and hides the view.
            if (Validators.isValid(hourlyWeather.details) && (rainProb = hourlyWeather.getDataPoint(26)) != null) {
                final int value = (int) Double.parseDouble(rainProb.value);
                isVisible = value >= 10;
                viewHolder.binding.rainProbTv.setText(value + "%");
            }
            // Here the whole rain view is toggled, not only its text.
            viewHolder.binding.rainProbView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            viewHolder.binding.iconView.setImageResource(hourlyWeather.iconRes);
            viewHolder.itemView.setOnClickListener(new HourlyItemClickListener(viewHolder, hourlyWeather));
        }
        // Reached by sunrise rows, sunset rows and hourly rows that have weather.
        viewHolder.binding.curveView.setCurve(viewHolder.adapter.curve, position);
        viewHolder.binding.curveView.setCurveSteps(5);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_main_holder_header_hourly_item, parent, false);
        return new HourlyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class HourlyViewHolder extends RecyclerView.ViewHolder {

        // Adapter that created this holder
        final HourlyForecastAdapter adapter = HourlyForecastAdapter.this;
        public LayoutMainHolderHeaderHourlyItemBinding binding;

        public HourlyViewHolder(View view) {
            super(view);
            this.binding = LayoutMainHolderHeaderHourlyItemBinding.bind(view);
        }

    }
}
