/*
 * Shows a list of HealthIndex entries either as full-width rows or as fixed-width grid cells, with
 * the mode chosen by the constructor flag. onCreateViewHolder inflates the row or grid layout and
 * HealthViewHolder binds it with the matching binding class, both by reading linearLayout, so the
 * casts in onBindViewHolder only hold while that flag keeps the value it had when the holders were
 * made. Each bind copies title, icon and description into the view and attaches a
 * HealthItemClickListener carrying the holder and the item.
 */
package app.weather.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.BaseLayoutWeatherHealthRecyclerGridItemBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutWeatherHealthRecyclerLinearItemBinding;

import model.HealthIndex;
import androidx.viewbinding.ViewBinding;
import app.common.DensityUtils;

import java.util.ArrayList;
import java.util.Locale;

public final class HealthCardAdapter extends RecyclerView.Adapter {

    public interface HealthItemListener {
    }

    public final Context context;
    public HealthItemListener listener;
    /**
     * Raw list of the rows to show; every entry is cast to HealthIndex when bound, and
     * getItemCount reports its size.
     */
    public final ArrayList items;
    public boolean linearLayout = true;
    public int gridItemWidth;
    public final boolean rtl;

    public HealthCardAdapter(Context context, boolean linearLayout) {
        this.context = context;
        this.items = new ArrayList();
        this.rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        this.linearLayout = linearLayout;
        // gridItemWidth is set only in grid mode and stays 0 otherwise; for example a 1080px
        // screen at density 3 gives (1080 - 120) / 3 = 320px per cell.
        if (!linearLayout) {
            // Three grid columns across the screen, minus 40dp of margins
            this.gridItemWidth = (int) ((DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(40.0f)) / 3.0f);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HealthViewHolder healthViewHolder = (HealthViewHolder) viewHolder;
        // Out-of-range positions return early without touching the recycled view.
        if (i < 0 || i >= this.items.size()) {
            return;
        }
        HealthIndex item = (HealthIndex) this.items.get(i);
        // A null entry leaves the view as it was and gets no new click listener.
        if (item != null) {
            if (this.linearLayout) {
                ((BaseLayoutWeatherHealthRecyclerLinearItemBinding) healthViewHolder.binding).tvTitle.setText(item.title);
                ((BaseLayoutWeatherHealthRecyclerLinearItemBinding) healthViewHolder.binding).ivIcon.setImageResource(item.iconResId);
                ((BaseLayoutWeatherHealthRecyclerLinearItemBinding) healthViewHolder.binding).tvValue.setText(item.description);
                if (this.rtl) {
                }
            } else {
                // Grid cells are forced to the precomputed width so three fit per row.
                healthViewHolder.itemView.getLayoutParams().width = this.gridItemWidth;
                ((BaseLayoutWeatherHealthRecyclerGridItemBinding) healthViewHolder.binding).tvTitle.setText(item.title);
                ((BaseLayoutWeatherHealthRecyclerGridItemBinding) healthViewHolder.binding).ivIcon.setImageResource(item.iconResId);
                ((BaseLayoutWeatherHealthRecyclerGridItemBinding) healthViewHolder.binding).tvValue.setText(item.description);
            }
            // A fresh listener is made on every bind so the click always refers to the item now
            // shown in this holder.
            healthViewHolder.itemView.setOnClickListener(new HealthItemClickListener(healthViewHolder, i, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (this.linearLayout) {
            return new HealthViewHolder(LayoutInflater.from(this.context).inflate(R.layout.base_layout_weather_health_recycler_linear_item, viewGroup, false));
        }
        return new HealthViewHolder(LayoutInflater.from(this.context).inflate(R.layout.base_layout_weather_health_recycler_grid_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class HealthViewHolder extends RecyclerView.ViewHolder {
        public ViewBinding binding;

        public HealthViewHolder(View view) {
            super(view);
            if (HealthCardAdapter.this.linearLayout) {
                this.binding = BaseLayoutWeatherHealthRecyclerLinearItemBinding.bind(view);
            } else {
                this.binding = BaseLayoutWeatherHealthRecyclerGridItemBinding.bind(view);
            }
        }

        /** Returns the adapter that owns this holder. */
        HealthCardAdapter getAdapter() {
            return HealthCardAdapter.this;
        }
    }
}
