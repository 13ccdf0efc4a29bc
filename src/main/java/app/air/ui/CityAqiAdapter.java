/*
 * Lists cities with an animated AQI bar for each one. Binding asks PluginBridge.provider for the
 * city's air data. When data is present, the holder's reusable animator counts the bar up to the
 * value over 1.5 seconds. When it is absent, the row shows a loading bar and the provider is asked
 * to refresh that city. Taps go through ActionClickListener with action 0, and selectPosition
 * redraws the old and the new selected row.
 */
package app.air.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.air.widget.AqiProgressLineBar;

import model.AirQualityData;
import model.CityData;

import app.weather.plugin.PluginBridge;
import app.weather.ui.AqiCitiesCallback;

import views.ViewInflater;

import java.util.ArrayList;
import java.util.Objects;

public final class CityAqiAdapter extends RecyclerView.Adapter<CityAqiAdapter.CityViewHolder> {

    public interface OnCityActionListener {}

    /**
     * Owned by the adapter and filled by callers; getItemCount and binding read it directly, so
     * any change needs a matching notify call.
     */
    public final ArrayList<CityData> cities;
    public final OnCityActionListener listener;
    public boolean darkText;
    /**
     * Position of the city picked elsewhere (for example on the air quality screen), -1 for none.
     */
    public int selectedPosition = -1;

    /**
     * The old row is redrawn only if it was non-negative, so on the first selection from -1 only
     * the new position is notified.
     */
    public final void selectPosition(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    public CityAqiAdapter(OnCityActionListener listener) {
        this.listener = listener;
        this.cities = new ArrayList<>();
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(
                ViewInflater.inflate(
                        parent, R.layout.layout_aqi_cities_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        // Reads through the holder's adapter field, which is this same adapter.
        CityData data = (CityData) holder.adapter.cities.get(position);
        holder.cityName.setText(data.name);
        AirQualityData airData = PluginBridge.provider.getAirQualityData(data.id);
        if (airData != null) {
            holder.loadingBar.setVisibility(View.GONE);
            holder.progressLine.setVisibility(View.VISIBLE);
            // A fractional value is truncated, so 87.9 animates to 87.
            int aqi = (int) airData.value;
            // Each holder creates its animator once and reuses it. Cancelling it and removing the
            // old listeners first keeps a recycled row from still counting toward the value of the
            // city it showed before.
            if (holder.animator == null) {
                holder.animator = ValueAnimator.ofFloat(0.f, 1.f);
            }
            holder.animator.cancel();
            holder.animator.removeAllUpdateListeners();
            holder.animator.setDuration(1500);
            holder.animator.addUpdateListener(new AqiProgressUpdater(holder, aqi));
            holder.animator.start();
        } else {
            // Any running animation is cancelled before the row is reset, so its updates cannot
            // write the old city's number back over the cleared text.
            if (holder.animator != null) {
                holder.animator.cancel();
            }
            holder.aqiValue.setText("");
            holder.aqiMean.setVisibility(View.GONE);
            holder.progressLine.setVisibility(View.GONE);
            holder.loadingBar.setVisibility(View.VISIBLE);
            OnCityActionListener cityListener = holder.adapter.listener;
            int id = data.id;
            // The listener must be a non-null AqiCitiesCallback at this point, or this line throws
            // before the refresh request is sent.
            Objects.requireNonNull((AqiCitiesCallback) cityListener);
            PluginBridge.provider.onRefreshingData(id);
        }
        // A new listener is created on every bind, so it always holds the city now shown in the
        // recycled holder.
        holder.itemView.setOnClickListener(new ActionClickListener(holder, data, 0));
        if (holder.adapter.darkText) {
            int cNormal = Color.parseColor("#ff2d2d2d");
            holder.cityName.setTextColor(cNormal);
            holder.aqiMean.setTextColor(cNormal);
            holder.aqiValue.setTextColor(cNormal);
        }
    }

    /**
     * An inner class, so each holder reaches its adapter's cities and listener through the adapter
     * field.
     */
    public final class CityViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        final CityAqiAdapter adapter = CityAqiAdapter.this;
        public ValueAnimator animator;
        public TextView cityName;
        public TextView aqiMean;
        public TextView aqiValue;
        public AqiProgressLineBar progressLine;
        public ContentLoadingProgressBar loadingBar;

        public CityViewHolder(View itemView) {
            super(itemView);
            this.cityName = itemView.findViewById(R.id.tv_city_name);
            this.aqiMean = itemView.findViewById(R.id.tv_aqi_mean);
            this.aqiValue = itemView.findViewById(R.id.tv_aqi_value);
            this.progressLine = itemView.findViewById(R.id.pb_aqi_value);
            this.loadingBar = itemView.findViewById(R.id.loading_bar);
        }
    }
}
