package app.weather.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import views.ViewInflater;

import app.tree.CityInfo;

import app.weather.main.ManageItemClickListener;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.LayoutSearchLocationItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results list. Each row shows "name, region (country)" in a single colour taken from
 * textColor.
 */
public final class LocationListAdapter extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList();
    public LocationListener2 listener;
    public int textColor;

    public final class LocationViewHolder extends RecyclerView.ViewHolder {
        // The adapter that created this holder.
        public final LocationListAdapter adapter = LocationListAdapter.this;
        public LayoutSearchLocationItemBinding binding;

        public LocationViewHolder(View view) {
            super(view);
            this.binding = LayoutSearchLocationItemBinding.bind(view);
        }
    }

    public final void setItems(List list) {
        // Every new list resets the text colour. As an ARGB int, -1 is opaque white.
        textColor = -1;
        items.clear();
        // Items are copied in, so later changes to the caller's list do not show here.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LocationViewHolder viewHolder = (LocationViewHolder) holder;
        CityInfo item = (CityInfo) viewHolder.adapter.items.get(position);
        // For example, name Lyon, region Rhone and country France give "Lyon, Rhone (France)".
        // Null fields print as "null".
        String text = item.name + ", " + item.region + " (" + item.country + ")";
        viewHolder.binding.itemTvName.setText(text);
        viewHolder.binding.itemTvName.setTextColor(viewHolder.adapter.textColor);
        // Set again on every bind, so a recycled row always carries the item it currently shows.
        viewHolder.itemView.setOnClickListener(new ManageItemClickListener(viewHolder, item, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocationViewHolder(ViewInflater.inflate(parent, R.layout.layout_search_location_item, parent, false));
    }

    public interface LocationListener2 {
    }
}
