/*
 * Shows current-condition data points as rows and makes some of them tappable. Each bind picks
 * behaviour by the point's type. Type 13 gets an underlined value and a HolderClickListener; 14
 * and 15 get an underlined value and a MultiActionClickListener2. Every other type clears both the
 * underline and the click handler. Both listeners receive the holder, which exposes this adapter
 * through its public adapter field.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.DataPoint;
import model.HourlyWeather;
import app.common.WeatherFormat;
import app.weather.ui.HolderClickListener;
import app.weather.ui.MultiActionClickListener2;
import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutWeatherCurrentRvItemLinearBinding;

import java.util.ArrayList;

public final class CurrentLinearAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final Context context;
    public HourlyWeather listener;

    public CurrentLinearAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CurrentLinearHolder(LayoutInflater.from(context).inflate(R.layout.base_layout_weather_current_rv_item_linear, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CurrentLinearHolder linearHolder = (CurrentLinearHolder) holder;
        // Positions outside the list are skipped, leaving the row as it was.
        if (position < 0 || position >= linearHolder.adapter.items.size())
            return;
        DataPoint point = (DataPoint) linearHolder.adapter.items.get(position);
        if (point != null) {
            if (point.type == 13) {
                linearHolder.binding.detailValueTv.getPaint().setUnderlineText(Boolean.TRUE);
                linearHolder.binding.itemRoot.setOnClickListener(new HolderClickListener(linearHolder, 2));
            } else if (point.type == 14 || point.type == 15) {
                linearHolder.binding.detailValueTv.getPaint().setUnderlineText(Boolean.TRUE);
                linearHolder.binding.itemRoot.setOnClickListener(new MultiActionClickListener2(linearHolder, 2));
            } else {
                // Clearing is needed because rows are recycled: without it, a row that once showed
                // a tappable point would stay underlined and clickable.
                linearHolder.binding.detailValueTv.getPaint().setUnderlineText(Boolean.FALSE);
                linearHolder.binding.itemRoot.setOnClickListener((View.OnClickListener) null);
            }

            linearHolder.binding.detailIconIv.setImageResource(point.iconRes);
            linearHolder.binding.detailNameTv.setText(point.name);
            // formatDetail yields one string for value and unit. Icon, name and value are set for
            // every non-null point, whatever its type.
            linearHolder.binding.detailValueTv.setText(WeatherFormat.formatDetail(point));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class CurrentLinearHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        // Adapter that created this holder
        public final CurrentLinearAdapter adapter = CurrentLinearAdapter.this;
        public BaseLayoutWeatherCurrentRvItemLinearBinding binding;

        public CurrentLinearHolder(@NonNull View itemView) {
            super(itemView);
            binding = BaseLayoutWeatherCurrentRvItemLinearBinding.bind(itemView);
        }
    }
}
