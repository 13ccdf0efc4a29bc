/*
 * Joins unrelated callbacks behind one target. As a Firebase OnSuccessListener, the target is
 * FirebaseMessaging and the result is a TopicSyncer, which is asked to sync when work is pending.
 * As an observer, type 0 sets the widget screen's window background from a resource id. Any other
 * type switches the datasource detail screen to a new city and requests its data.
 */
package app.weather.ui2;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherWidget;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchDetailBaseBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import app.messaging.TopicSyncer;
import app.tree.CityEntry;

public final class NotificationSyncObserver implements Observer, OnSuccessListener<Object> {
    public final Object target;
    public final int type;

    public NotificationSyncObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Starts a sync with zero delay only when messaging auto-init is enabled, the store has a pending
     * entry, and no sync is already running.
     */
    @Override
    public void onSuccess(Object o) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        TopicSyncer syncer = (TopicSyncer) o;
        if (messaging.isAutoInitEnabled() && syncer.store.peekNext() != null) {
            boolean syncing;
            // The syncing flag is read while holding the syncer's monitor; startSync is called
            // after the lock is released.
            synchronized (syncer) {
                syncing = syncer.syncing;
            }
            if (!syncing) {
                syncer.startSync(0L);
            }
        }
    }

    @Override
    public void onChanged(Object o) {
        switch (type) {
            case 0:
                ActivityWeatherWidget activity = (ActivityWeatherWidget) target;
                Integer value = (Integer) o;
                if (value.intValue() != -1) {
                    activity.getWindow().setBackgroundDrawableResource(value);
                }
                break;
            default:
                ActivitySwitchDatasourceDetailBase detailBase = (ActivitySwitchDatasourceDetailBase) target;
                CityEntry cityEntry = (CityEntry) o;
                if (cityEntry != null) {
                    // The entry is stored before the title is set and data is requested, so
                    // actionRequestData sees the new city. A null entry changes nothing.
                    detailBase.weatherData = cityEntry;
                    ((ActivityDatasourceSwitchDetailBaseBinding) detailBase.binding).titleView.tvTitle
                            .setText(cityEntry.cityInfo.cityName);
                    if (detailBase.weatherData != null) {
                        detailBase.actionRequestData();
                    }
                }
                break;
        }
    }
}
