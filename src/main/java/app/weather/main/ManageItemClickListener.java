/*
 * Handles a row tap for two lists, chosen by mode. Mode 0 treats the holder as a
 * ManageLocationAdapter row and the item as a CityEntry, finds the entry's index in the adapter
 * and asks the manage activity to finish with that selection. Any other mode treats the holder as
 * a LocationListAdapter row and the item as a CityInfo, and adds it as a location through the
 * search activity. A holder or item of the wrong type for the mode throws ClassCastException.
 */
package app.weather.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tree.CityEntry;
import app.tree.CityInfo;
import app.weather.adapter.BaseDetailAdapter;
import app.weather.adapter.LocationListAdapter;
import app.weather.ui2.MultiTargetListener;

import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

public final class ManageItemClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int mode;

    public ManageItemClickListener(RecyclerView.ViewHolder holder, Object item,int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
                ManageLocationAdapter.LocationViewHolder viewHolder = (ManageLocationAdapter.LocationViewHolder) holder;
                CityEntry cityEntry = (CityEntry) item;
                BaseDetailAdapter.ItemListener itemListener = viewHolder.adapter.itemListener;
                BaseDetailAdapter adapter = viewHolder.adapter;
                // Acts only while the adapter is not in edit mode and has a listener.
                if (!adapter.editMode && itemListener != null) {
                    int cityId = cityEntry.cityData.id;
                    // The index is matched by city id rather than by reference, and the first
                    // match wins. If no entry has that id, -1 is passed on.
                    int index = -1;
                    for (int i = 0; i<adapter.items.size(); ++i) {
                        CityEntry item = (CityEntry) adapter.items.get(i);
                        if (item != null && item.cityData.id == cityId) {
                            index = i;
                            break;
                        }
                    }
                    ActivityWeatherManageBase.ManageBaseCallback manageCallback = (ActivityWeatherManageBase.ManageBaseCallback) itemListener;
                    ActivityWeatherManageBase manageActivity = manageCallback.activity;
                    manageActivity.finishWithSelection(cityEntry, index);
                }
                break;

            default:
                LocationListAdapter.LocationViewHolder locationViewHolder = (LocationListAdapter.LocationViewHolder) holder;
                CityInfo cityInfo = (CityInfo) this.item;
                // The adapter's listener must be a MultiTargetListener whose owner is the search
                // activity.
                ActivityCitiesSearchBase activity = ((ActivityCitiesSearchBase) ((MultiTargetListener) locationViewHolder.adapter.listener).owner);
                activity.addLocation(cityInfo);
                break;
        }
    }
}
