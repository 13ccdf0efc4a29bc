/*
 * Deletes the tapped city from the manage screen and from the app's city store, then updates the
 * state that depended on it. It needs the adapter's itemListener to be a ManageBaseCallback and
 * runs only while the activity's removing flag is false. It sets that flag and does not clear it
 * here. Listeners hear of the removal first. Then the row leaves the adapter, stored warning data
 * and the CityManager entry go, a new notify city is chosen and rows rebind, and the screen,
 * notifications and analytics are updated.
 */
package app.weather.main;

import android.view.View;

import androidx.preference.PreferenceManager;

import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.tencent.shadow.core.runtime.ShadowApplication;

import analytics.AnalyticsTracker;
import analytics.RefreshListener;

import app.common.AppPreferences;
import app.common.ObjectCache;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.weather.adapter.ActionRunnable;
import app.weather.adapter.BaseDetailAdapter;
import app.weather.notify.WeatherNotificationManager;

import java.util.ArrayList;

import model.CityData;

import notifier.ChangeNotifier;

public final class RemoveClickListener implements View.OnClickListener {

    public final ManageLocationAdapter.LocationViewHolder holder;
    public final CityEntry item;
    public final int position;

    public RemoveClickListener(ManageLocationAdapter.LocationViewHolder holder, CityEntry item, int adapterPosition) {
        this.holder = holder;
        this.item = item;
        this.position = adapterPosition;
    }

    @Override
    public void onClick(View view) {
        ManageLocationAdapter.LocationViewHolder wet = holder;
        CityEntry cityEntry = item;
        int pos = position;
        BaseDetailAdapter.ItemListener itemListener = wet.adapter.itemListener;
        if (itemListener != null) {
            ActivityWeatherManageBase activity = ((ActivityWeatherManageBase.ManageBaseCallback) itemListener).activity;
            if (!activity.removing && cityEntry != null) {
                activity.removing = true;
                CityData cityData = cityEntry.cityData;
                int id = cityData.id;
                // RefreshListener entries hear the id before any list or store changes.
                for (RefreshListener listener : AnalyticsTracker.listeners) {
                    listener.onCityRemoved(id);
                }
                // The row is removed by the position captured at bind time. If the list has become
                // too short, the row stays, but the rest of the removal still runs.
                if (activity.adapter.items.size() > pos) {
                    activity.adapter.items.remove(pos);
                    activity.adapter.notifyItemRangeRemoved(pos, 1);
                }
                // Checked before the city is deleted, so the notify role can be handed on below.
                boolean isNotify = cityData.id == AppPreferences.getNotifyCityId();
                int cid = cityData.id;
                // forget the stored close-warning flag of this city
                ShadowApplication application = AppPreferences.app;
                // For city id 42 the key is close_warning42. It is removed both from the default
                // SharedPreferences and from the in-memory ObjectCache, so neither keeps a copy.
                String key = "close_warning" + cid;
                ObjectCache objectCache = ObjectCache.InstanceHolder.INSTANCE;
                PreferenceManager.getDefaultSharedPreferences(application).edit().remove(key).apply();
                objectCache.map.remove(key);
                CityEntry city = CityManager.getCity(cityData.id);
                if (city != null) {
                    ArrayList<CityEntry> cities = CityManager.cities;
                    boolean removed;
                    // The shared cities list is locked only for the removal. The release and the
                    // change event follow only if the city really was in the list.
                    synchronized (cities) {
                        removed = cities.remove(city);
                    }
                    if (removed) {
                        city.release();
                        CityManager.changeEvents.post(new CityManager.ChangeEvent(4));
                    }
                }
                // deleteCity runs whether or not the city was found in memory.
                CityManager.deleteCity(cityData);
                if (activity.adapter.hasItems()) {
                    // When the removed city was the notify city, the first remaining row takes
                    // over. With no rows left, the notify id becomes -1 and the empty view shows.
                    if (isNotify) {
                        if (((CityEntry) activity.adapter.items.get(0)) != null) {
                            AppPreferences.setNotifyCityId(((CityEntry) activity.adapter.items.get(0)).cityData.id);
                            AnalyticsTracker.onNotifyCityChanged();
                        }
                    }
                    AppPreferences.setExistCities(true);
                    ((ActivityWeatherManageBaseBinding) activity.viewBinding).locationEmptyView.setVisibility(View.GONE);
                } else {
                    ((ActivityWeatherManageBaseBinding) activity.viewBinding).viewTempUnit.setVisibility(View.GONE);
                    AppPreferences.setNotifyCityId(-1);
                    AppPreferences.setExistCities(false);
                    AnalyticsTracker.onNotifyCityChanged();
                    ((ActivityWeatherManageBaseBinding) activity.viewBinding).locationEmptyView.setVisibility(View.VISIBLE);
                }
                // A rebind without a payload is a full bind, so every row gets listeners holding
                // its new position.
                activity.adapter.notifyItemRangeChanged(0, activity.adapter.getItemCount());
                // With one city or none left, the activity is reset to normal mode.
                if (activity.adapter.hasSingleItem() || CityManager.getCityCount() == 0) {
                    activity.resetToNormalMode();
                }
                activity.updateTitle();
                WeatherNotificationManager.schedulePeriodicNotify(activity.getApplicationContext());
                ChangeNotifier.notifyChange();
                AnalyticsTracker.onCityListChanged();
                activity.handler.postDelayed(new ActionRunnable(activity, 1), 500L);
            }
        }
    }

}
