/*
 * Short-lived service that handles widget button intents. On API 26 and above it enters the
 * foreground with a silent, low-importance notification. Each start command looks up the
 * CacheCleaner for the intent's widget id and either cycles that widget's city or refreshes its
 * data. Every start command, even one with no intent or an unknown action, re-arms a ten-second
 * delayed stop, so the service stops itself about ten seconds after its last command. The handler
 * and the stop runnable are created once per instance so that the same runnable can be cancelled
 * and posted again.
 */
package fenvaro.lib.weather.remote_view.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import cn.thonor.ctshttqyg.R;

import com.tencent.shadow.core.runtime.ShadowService;

import app.support.NotificationCompatBuilder;

import java.util.HashSet;
import java.util.Set;

import notifier.ChangeNotifier;
import core.WeatherConfig;

import widget.CacheCleaner;

public class WeatherWidgetService extends ShadowService {
    /**
     * Bound to the looper of the thread that constructs the service; the delayed stop runs on that
     * thread.
     */
    public final Handler handler;
    public StopServiceRunnable stopRunnable;

    public WeatherWidgetService() {
        handler = new Handler(Looper.myLooper());
        stopRunnable = new StopServiceRunnable();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returns early below API 26 because NotificationChannel exists only from API 26 on. It also
     * returns quietly when no NotificationManager is available, leaving the service in the
     * background.
     */
    public final void startForegroundNoti(ShadowService service) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        String channelId = "Widget Update Service";
        String channelName = getApplication().getString(R.string.Wech_widget_setup_title);
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel notificationChannel = new NotificationChannel(
                channelId, channelName, importance);
        // A null sound with IMPORTANCE_LOW keeps the channel from making noise on each update.
        notificationChannel.setSound(null, null);
        notificationManager.createNotificationChannel(notificationChannel);

        NotificationCompatBuilder builder = new NotificationCompatBuilder(service, channelId);
        builder.showWhen = false;
        builder.notification.icon = R.drawable.wrv_func_refresh;
        builder.setContentTitle(service.getString(R.string.Wech_widget_setup_title));
        builder.setContentText(service.getString(R.string.Wech_updatingData));
        Notification notification = builder.build();
        // Marks the notification as ongoing and not clearable while the service stays in the
        // foreground.
        notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        service.startForeground(10003, notification);

    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("WeatherWidgetService", "onCreate()");
        // A failure to enter the foreground is only printed, so creation still completes.
        try {
            startForegroundNoti(this);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("WeatherWidgetService", "onDestroy()");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("WeatherWidgetService", "onStartCommand()");
        HashSet<ChangeNotifier.ChangeListener> sharedConfigChangeListeners = ChangeNotifier.listeners;
        Set<CacheCleaner> instances = CacheCleaner.instances;
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // -1 marks a missing widget id. Such intents, and ids with no registered cleaner,
                // skip straight to re-arming the stop timer.
                int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                if (widgetId != -1) {
                    CacheCleaner cacheCleaner = CacheCleaner.findByWidgetId(widgetId);
                    if (cacheCleaner != null) {
                        // 切换城市时也通过这里
                        if (action.equals("fenvaro.app.weather.remote_view.app_widgets.BaseWidget.ACTION_CHANGE_LOCATION")) {
                            // If the callback returns a different id, for example 5 followed by 7,
                            // the widget stores 7 and reloads its data. If it returns the same id,
                            // the manager intents are started instead.
                            int lastId = CacheCleaner.getCityId(widgetId);
                            int newId = WeatherConfig.callback.getNextCityId(lastId);
                            if (newId != lastId) {
                                CacheCleaner.setCityId(widgetId, newId);
                                cacheCleaner.updateData(widgetId, null);
                            } else {
                                Intent[] intents = WeatherConfig.callback.getManagerIntents();
                                // FLAG_ACTIVITY_NEW_TASK is needed because activities are started
                                // from a non-activity context. This step requires the callback to
                                // return at least one intent.
                                intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                WeatherConfig.context.startActivities(intents);
                                Log.d(CacheCleaner.TAG, "dispatchFunctionIntent: ACTION_CHANGE_LOCATION startActivities:");
                            }
                        } else if (action.equals("fenvaro.app.weather.remote_view.app_widgets.BaseWidget.ACTION_REFRESH_DATA")) {
                            cacheCleaner.updateData(widgetId, null);
                        }
                    }
                }
            }
        }
        // Cancelling the pending stop before posting a new one extends the service's life. A
        // command at 0 s and another at 4 s stop the service at 14 s, not at 10 s.
        handler.removeCallbacks(stopRunnable);
        handler.postDelayed(stopRunnable, 10 * 1000);
        // With START_STICKY the system may recreate the service with a null intent, which the null
        // check above handles.
        return START_STICKY;
    }


    public final class StopServiceRunnable implements Runnable {
        @Override
        public final void run() {
            stopSelf();
        }
    }
}
