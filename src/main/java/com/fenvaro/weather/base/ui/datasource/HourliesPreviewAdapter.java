/*
 * RecyclerView adapter that shows one row per hourly forecast, with an icon, a time label and
 * either a temperature text or a part of a shared curve. setData replaces the whole list together
 * with the two date formats and the optional curve, then redraws all rows. onBindViewHolder reads
 * those fields for each position. Each row's click goes to a SecondaryClickDispatcher built from
 * its holder.
 */
package com.fenvaro.weather.base.ui.datasource;

import model.HourlyWeather;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chart.ChartData;
import app.common.WeatherFormat;
import app.weather.ui.SecondaryClickDispatcher;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.LayoutDatasourcePreviewHourliesItemBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase.ItemClickListener;

import views.ViewInflater;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class HourliesPreviewAdapter extends RecyclerView.Adapter {

    /**
     * Filled only by setData, which copies the caller's elements into this list.
     */
    public final ArrayList<HourlyWeather> items = new ArrayList<>();
    /**
     * Both formats are set only by setData together with the items, so they are present whenever
     * there are rows to bind.
     */
    public SimpleDateFormat timeFormat;
    public SimpleDateFormat midnightTimeFormat;
    public final ItemClickListener itemClickListener;
    /**
     * When non-null, rows draw the curve in place of the temperature text.
     */
    public ChartData curveData;

    public HourliesPreviewAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * hourlies must be non-null, because addAll rejects null. The full notifyDataSetChanged is
     * needed because the formats and the curve can change for every row, not only the list
     * contents.
     */
    public final void setData(SimpleDateFormat timeFormat, SimpleDateFormat midnightTimeFormat, ArrayList<HourlyWeather> hourlies, ChartData curveData) {
        this.timeFormat = timeFormat;
        this.midnightTimeFormat = midnightTimeFormat;
        this.curveData = curveData;
        items.clear();
        items.addAll(hourlies);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = ViewInflater.inflate(viewGroup, R.layout.layout_datasource_preview_hourlies_item, viewGroup, false);
        return new HourlyViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HourlyViewHolder viewHolder = (HourlyViewHolder) holder;
        HourlyWeather weather = items.get(position);
        viewHolder.binding.iconView.setImageResource(weather.iconResId);
        if (curveData != null) {
            // Each row passes the shared curve data together with its own position.
            viewHolder.binding.curveView.setCurve(curveData, position);
            viewHolder.binding.curveView.setCurveSteps(6);
            viewHolder.binding.curveView.setVisibility(View.VISIBLE);
            viewHolder.binding.tempTv.setVisibility(View.GONE);
        } else {
            viewHolder.binding.curveView.setVisibility(View.GONE);
            viewHolder.binding.tempTv.setText(WeatherFormat.formatTemperature(weather.temperature));
            viewHolder.binding.tempTv.setVisibility(View.VISIBLE);
        }
        String time = timeFormat.format(new Date(weather.time));
        // Midnight shows the date format instead of the hour
        if ("00:00".equals(time) || "12 AM".equals(time) || "0:00".equals(time)) {
            viewHolder.binding.timeTv.setText(midnightTimeFormat.format(new Date(weather.time)));
        } else {
            viewHolder.binding.timeTv.setText(timeFormat.format(new Date(weather.time)));
        }
        // A new click listener is attached on every bind, replacing the one left from the row's
        // previous position.
        viewHolder.itemView.setOnClickListener(new SecondaryClickDispatcher(viewHolder, 4));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class HourlyViewHolder extends RecyclerView.ViewHolder {

        // Adapter that created this holder
        public final HourliesPreviewAdapter adapter = HourliesPreviewAdapter.this;
        /**
         * Bound once per inflated view and reused on every later rebind.
         */
        public LayoutDatasourcePreviewHourliesItemBinding binding;

        public HourlyViewHolder(View itemView) {
            super(itemView);
            binding = LayoutDatasourcePreviewHourliesItemBinding.bind(itemView);
        }

    }

}
