/*
 * Shows current-condition data points as grid cells, each with icon, name, value and unit
 * formatted by WeatherFormat. No constructor sets items or context, so both must be assigned
 * before the RecyclerView asks for a count or creates a cell. Each bind reads the list through the
 * holder's back reference to this adapter.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.DataPoint;
import app.common.WeatherFormat;
import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutWeatherCurrentRvItemLinearBinding;

import java.util.ArrayList;

public final class CurrentGridAdapter extends RecyclerView.Adapter {

    public ArrayList items;
    public Context context;

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrentGridHolder(LayoutInflater.from(context).inflate(R.layout.base_layout_weather_current_rv_item_grid, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CurrentGridHolder gridHolder = (CurrentGridHolder) holder;
        // Out-of-range positions are skipped and leave the cell unchanged, for example a bind that
        // arrives after the list shrank without notification.
        if (position < 0 || position >= gridHolder.adapter.items.size())
            return;
        DataPoint point = (DataPoint) gridHolder.adapter.items.get(position);
        // A null point leaves the recycled cell showing its previous data.
        if (point != null) {
            gridHolder.binding.detailIconIv.setImageResource(point.iconRes);
            gridHolder.binding.detailNameTv.setText(point.name);
            // Value and unit go to separate views, unlike the linear list, which shows one
            // combined detail string.
            gridHolder.binding.detailValueTv.setText(WeatherFormat.formatValue(point));
            gridHolder.binding.detailValueUnitTv.setText(WeatherFormat.formatUnit(point));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class CurrentGridHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder
        final CurrentGridAdapter adapter = CurrentGridAdapter.this;
        public BaseLayoutWeatherCurrentRvItemLinearBinding binding;

        public CurrentGridHolder(@NonNull View itemView) {
            super(itemView);
            binding = BaseLayoutWeatherCurrentRvItemLinearBinding.bind(itemView);
        }
    }
}
