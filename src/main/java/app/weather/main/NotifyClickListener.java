/*
 * Makes the tapped city the one used for notifications. Nothing happens without the adapter's
 * itemListener, which must be a ManageBaseCallback, or when the city already is the notify city,
 * so a tap never turns notifications off. A change is stored in AppPreferences. Every row of the
 * activity's adapter is then refreshed with the REFRESH_NOTICE payload so only the notify markers
 * redraw, analytics are told, and the periodic notification is rescheduled.
 */
package app.weather.main;

import android.view.View;

import analytics.AnalyticsTracker;

import app.common.AppPreferences;
import app.tree.CityEntry;
import app.weather.adapter.BaseDetailAdapter;
import app.weather.notify.WeatherNotificationManager;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

public final class NotifyClickListener implements View.OnClickListener {

    public final ManageLocationAdapter.LocationViewHolder holder;
    public final CityEntry item;

    public NotifyClickListener(ManageLocationAdapter.LocationViewHolder holder, CityEntry item, int adapterPosition) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ManageLocationAdapter.LocationViewHolder wet = holder;
        CityEntry cityEntry = item;
        BaseDetailAdapter.ItemListener itemListener = wet.adapter.itemListener;
        if (itemListener != null) {
            ActivityWeatherManageBase activity = ((ActivityWeatherManageBase.ManageBaseCallback) itemListener).activity;
            if (cityEntry != null) {
                int notifyCityId = AppPreferences.getNotifyCityId();
                int cityId = cityEntry.cityData.id;
                if (notifyCityId != cityId) {
                    AppPreferences.setNotifyCityId(cityId);
                    ManageLocationAdapter adapter = activity.adapter;
                    // The whole range is refreshed because both the old and the new notify rows
                    // change.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "REFRESH_NOTICE");
                    AnalyticsTracker.onNotifyCityChanged();
                    WeatherNotificationManager.schedulePeriodicNotify(activity.getApplicationContext());
                }
            }
        }
    }

}
