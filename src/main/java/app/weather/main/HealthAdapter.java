/*
 * Shows HealthIndex entries from the public items list as rows of title, icon and value, and
 * attaches a HealthItemClickListener to each bound row. A click reaches the screen only through
 * the listener field. The click handler reads that field from the holder's adapter at click time,
 * so it can be set or replaced after rows are bound.
 */
package app.weather.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.LayoutWeatherHealthRecyclerItemBinding;

import java.util.ArrayList;

import model.HealthIndex;

public final class HealthAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<HealthIndex> items = new ArrayList<>();
    public HealthItemListener listener;

    public HealthAdapter(Context context) {
        this.context = context;
    }

    public final class HealthViewHolder extends RecyclerView.ViewHolder {

        public LayoutWeatherHealthRecyclerItemBinding binding;
        final HealthAdapter adapter;

        public HealthViewHolder(@NonNull View itemView) {
            super(itemView);
            adapter = HealthAdapter.this;
            binding = LayoutWeatherHealthRecyclerItemBinding.bind(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HealthViewHolder wet = (HealthViewHolder) holder;
        // Positions outside the list are ignored instead of throwing, and a null entry also leaves
        // the row as it was.
        if (position < 0 || position >= items.size()) return;
        HealthIndex healthIndex = items.get(position);
        if (healthIndex != null) {
            wet.binding.tvTitle.setText(healthIndex.title);
            wet.binding.ivIcon.setImageResource(healthIndex.iconRes);
            wet.binding.tvValue.setText(healthIndex.value);
            wet.itemView.setOnClickListener(new HealthItemClickListener(wet, position, healthIndex));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HealthViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_weather_health_recycler_item, parent, false));
    }

    /**
     * Declares no methods. HealthItemClickListener casts whatever is stored in listener to
     * SwitchableObserver, so any other implementation fails with ClassCastException on click.
     */
    public interface HealthItemListener {

    }
}
