package h4;

import android.content.Context;

import td.RemoteViewRegistry;

/**
 * Keeps the ongoing notification in step with the weather: when the notification city's data
 * was updated, the notification is posted again.
 */
public final class NotificationListener implements RemoteViewRegistry.Listener {
    public final NotificationHelper helper;
    public final Context context;

    public NotificationListener(NotificationHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onCityUpdated(int cityId, boolean succeeded) {
        if (cityId == helper.getCityId()) {
            helper.refreshMainNotification(context);
        }
    }
}
