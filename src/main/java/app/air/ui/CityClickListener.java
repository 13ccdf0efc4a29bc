/*
 * Opens the pollutant detail dialog for a tapped dashboard item. It passes AirUtils.showDialog a
 * weak reference to the row's context, together with the item's pollutant type and value.
 */
package app.air.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import model.CityAirItem;

import airutil.AirUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class CityClickListener implements View.OnClickListener {

    public final DashAdapter.DashViewHolder holder;
    public final CityAirItem cityItem;

    public CityClickListener(DashAdapter.DashViewHolder holder, CityAirItem cityItem) {
        super();
        this.holder = holder;
        this.cityItem = cityItem;
    }

    @Override
    public final void onClick(View v) {
        WeakReference ref;
        RecyclerView.ViewHolder holder = this.holder;
        CityAirItem cityItem = this.cityItem;
        int pollutantType, val;
        Objects.requireNonNull(holder);
        // A negative value marks a missing reading, which DashAdapter shows as "--". Such taps do
        // nothing.
        if (cityItem.aqi < 0) {
            return;
        }
        ref = new WeakReference<>(holder.itemView.getContext());
        pollutantType = cityItem.pollutantType;
        val = cityItem.aqi;
        AirUtils.showDialog(ref, pollutantType, val);
    }
}
