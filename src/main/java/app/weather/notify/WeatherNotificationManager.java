/*
 * Schedules the notification work through WorkManager and refreshes the posted notifications.
 * Requests are built by WeatherWorkScheduler and enqueued as unique work under fixed names, so
 * each new request replaces the pending one of that name. schedulePeriodicNotify uses the static
 * periodicStarted flag to do its full reset only once: it cancels and prunes all work, enqueues
 * the periodic main-bar work and reschedules the daily push, while later calls just refresh the
 * main notification. Every entry point returns at once on a null context.
 */
package app.weather.notify;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.fenvaro.notification.work._BaseNotificationWorker;
import com.fenvaro.notification.work._NotifyMainPeriodicWork;

import g4.FeatureFlags;
import h4.MainNotificationCallback;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.concurrent.TimeUnit;

/**
 * 通知管理器门面 — 负责刷新通知以及 WorkManager 任务的调度（启动周期/取消/重建）。
 *
 * <p>WorkRequest 构造见 {@link WeatherWorkScheduler}。
 */
public final class WeatherNotificationManager {

    /**
     * Set on the first enabled call and not cleared in this class; while true,
     * schedulePeriodicNotify skips the reset.
     */
    public static boolean periodicStarted;

    /**
     * 刷新所有通知栏内容。
     */
    public static void updateNotifications(Context context) {
        if (context == null) {
            return;
        }
        NotificationCallback callback = WeatherNotificationContext.callback;
        if (callback != null) {
            MainNotificationCallback mainCallback = (MainNotificationCallback) callback;
            // The refresh uses the context held by the callback; the argument serves only as a
            // null check.
            mainCallback.helper.refreshNotifications(mainCallback.context);
        }
    }

    /**
     * 每日推送通知 — 取消并按配置时间重建 WorkManager 请求。
     */
    public static void scheduleDailyWeather(Context context) {
        if (context == null) {
            return;
        }
        // Cancelling first means a missing or unparsable time setting leaves no daily push at all.
        WorkManagerImpl.getInstance(context).cancelUniqueWork("tag_daily_weather");
        OneTimeWorkRequest work = WeatherWorkScheduler.buildDailyWeatherWork(false);
        if (work != null) {
            WorkManagerImpl.getInstance(context).enqueueUniqueWork("tag_daily_weather", ExistingWorkPolicy.REPLACE, work);
            _BaseNotificationWorker.logNextExeTime("DailyWeather ", work);
        }
    }

    /**
     * 主通知周期任务 — 首次调用时创建周期任务，之后仅刷新主通知。
     */
    public static void schedulePeriodicNotify(Context context) {
        if (context == null) {
            return;
        }
        if (FeatureFlags.isMainNotificationEnabled()) {
            if (periodicStarted) {
                NotificationCallback callback = WeatherNotificationContext.callback;
                if (callback != null) {
                    ((MainNotificationCallback) callback).helper.refreshMainNotification(context);
                }
            } else if (!periodicStarted) {
                periodicStarted = true;
                final WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
                // cancelAllWork drops every request, including the temperature work; this method
                // rebuilds only the periodic and daily work.
                workManager.cancelAllWork();
                WorkManagerImpl workManager2 = WorkManagerImpl.getInstance(context);
                workManager2.pruneWork();
                Log.i("NotifiWorker-manager", "createPeriodicNotify");
                int sdkInt = Build.VERSION.SDK_INT;
                // The repeat interval is 35 minutes above API 23 and 60 minutes otherwise.
                long intervalMinutes = sdkInt > 23 ? 35L : 60L;
                WorkManagerImpl.getInstance(context).cancelAllWorkByTag("tag_main_bar");
                // CANCEL_AND_REENQUEUE replaces any existing periodic request under the same name.
                WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork("tag_main_bar", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                        new PeriodicWorkRequest.Builder(_NotifyMainPeriodicWork.class, intervalMinutes, TimeUnit.MINUTES)
                                .addTag("tag_main_bar")
                                .build());
                scheduleDailyWeather(context);
            }
        }
    }

    /**
     * 温差通知 — 关闭时取消任务，否则按计划替换重建。
     */
    public static void scheduleTemperatureChange(Context context) {
        if (context == null) {
            return;
        }
        // When the feature is off, the pending request is cancelled and nothing new is queued.
        if (!FeatureFlags.isTemperatureChangeEnabled()) {
            WorkManagerImpl.getInstance(context).cancelUniqueWork("tag_temperature");
            return;
        }
        // buildTemperatureChangeWork returns a request on every path, so no null check is needed.
        OneTimeWorkRequest work = WeatherWorkScheduler.buildTemperatureChangeWork(false);
        WorkManagerImpl.getInstance(context).enqueueUniqueWork("tag_temperature", ExistingWorkPolicy.REPLACE, work);
        _BaseNotificationWorker.logNextExeTime("Temperature", work);
    }
}
