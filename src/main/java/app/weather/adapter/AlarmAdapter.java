/*
 * Shows a mixed list of weather alerts and earthquake entries in a RecyclerView, one card per
 * entry. Each bind reads the entry through the holder's back reference to this adapter. It fills
 * title, summary and tint, then attaches a click listener that is given the holder, so the
 * listener can reach this adapter's listener field later. Entries of any other type set nothing,
 * so a recycled row keeps its previous content and click handler.
 */
package app.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import model.EarthquakeInfo;
import model.WeatherAlert;
import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.LayoutAlarmItemBaseBinding;

import java.util.ArrayList;

public final class AlarmAdapter extends RecyclerView.Adapter {

    /**
     * Read by the click listeners when a row is tapped, not when it is bound, so setting it after
     * binding still takes effect; while it is null, taps do nothing.
     */
    public AlarmListener listener;
    /**
     * Raw list that holds WeatherAlert and EarthquakeInfo objects side by side; its size is the
     * item count.
     */
    public final ArrayList items;
    public final Context context;

    public AlarmAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlarmHolder(LayoutInflater.from(context).inflate(R.layout.layout_alarm_item_base, parent, false));
    }

    @Override
    public final void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position) {
        AlarmHolder alarmHolder = (AlarmHolder) holder;
        // position indexes the list directly, so the list must not change without notifying the
        // adapter.
        Object object = alarmHolder.adapter.items.get(position);
        if (object instanceof WeatherAlert) {
            alarmHolder.binding.tvSummaryTitle.setText(((WeatherAlert) object).title);
            alarmHolder.binding.tvSummary.setText(((WeatherAlert) object).summary);
            alarmHolder.binding.ivColorItem.setColorFilter(((WeatherAlert) object).color);
            alarmHolder.itemView.setOnClickListener(new AlarmDetailClickListener(alarmHolder, position, (WeatherAlert) object));
        } else if (object instanceof EarthquakeInfo) {
            EarthquakeInfo earthquakeInfo = (EarthquakeInfo) object;
            alarmHolder.binding.tvSummaryTitle.setText(earthquakeInfo.title);
            alarmHolder.binding.tvSummary.setText(earthquakeInfo.summary);
            alarmHolder.binding.ivColorItem.setColorFilter(earthquakeInfo.color);
            alarmHolder.itemView.setOnClickListener(new AlarmItemClickListener(alarmHolder, position, earthquakeInfo));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Has no methods; AlarmDetailClickListener casts it to
     * ActivityWeatherAlarmBase.AlarmSelectListener, so any other implementation fails that cast on
     * click.
     */
    public interface AlarmListener {

    }

    /**
     * An inner class, so each holder carries its adapter; the listeners reach items and listener
     * through it.
     */
    public final class AlarmHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder
        final AlarmAdapter adapter = AlarmAdapter.this;
        public LayoutAlarmItemBaseBinding binding;

        public AlarmHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is made once per inflated row and reused on every rebind.
            binding = LayoutAlarmItemBaseBinding.bind(itemView);
        }
    }
}
