/*
 * Periodic worker that drives the main notification. In the background it does nothing between
 * 23:00 and 6:00. Otherwise it loads the city list, has the registered controller refresh the main
 * notification, checks the unique temperature-change work and schedules it again if it is missing
 * or no longer pending, and queues a one-time alert check. Every path ends in success.
 */
package com.fenvaro.notification.work;

import android.content.Context;
import android.util.Log;

import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkerParameters;

import app.common.AppPreferences;
import app.tree.CityManager;
import app.weather.notify.NotificationCallback;
import app.weather.notify.WeatherNotificationContext;
import app.weather.notify.WeatherNotificationManager;

import h4.MainNotificationCallback;

import g4.FeatureFlags;

import foreground.ForegroundTracker;
import foreground.NotificationUtil;

import androidx.work.impl.utils.StatusRunnable;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.work.WorkInfo;

import androidx.work.impl.WorkManagerImpl;

public class _NotifyMainPeriodicWork extends _BaseNotificationWorker {
    public _NotifyMainPeriodicWork(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    /**
     * Refreshes the main notification and makes sure temperature-change work is pending. Each step
     * runs only if its feature flag is on. With alert push on, the alert work runs too.
     */
    @Override // androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        Log.i("NotifiWorker-work", "work start ");
        // The night check applies only while the app is in the background; in the foreground the
        // work runs at any hour.
        if (!ForegroundTracker.inForeground) {
            long todayAt = NotificationUtil.todayAt(23, 0);
            long todayAt2 = NotificationUtil.todayAt(6, 0);
            long currentTimeMillis = System.currentTimeMillis();
            // Both bounds are today's times, so the window spans two conditions: at 23:30 the
            // current time is past today's 23:00, and at 05:30 it is before today's 6:00, so both
            // skip.
            if (currentTimeMillis > todayAt || currentTimeMillis < todayAt2) {
                Log.i("NotifiWorker-work", "not allow work at night(23:00-6:00) ");
                return new ListenableWorker.Result.Success();
            }
        }
        CityManager.ensureLoaded();
        if (FeatureFlags.isMainNotificationEnabled()) {
            String str = "exeMainNotificationCallback";
            Log.i("NotifiWorker-work", str);
            Context applicationContext = getApplicationContext();
            NotificationCallback notificationCallback = WeatherNotificationContext.callback;
            // The callback is cast to MainNotificationCallback; a callback of any other type would
            // throw here and fail the work.
            if (notificationCallback != null) {
                ((MainNotificationCallback) notificationCallback).controller.updateMainNotification(applicationContext);
            }
        }
        if (FeatureFlags.isTemperatureChangeEnabled()) {
            WorkManagerImpl workManager = WorkManagerImpl.getInstance(getApplicationContext());
            Objects.requireNonNull(workManager);
            // The state of work under the unique name tag_temperature is read on the work
            // manager's task thread, and the worker then waits at most two seconds for the result.
            StatusRunnable<List<WorkInfo>> statusRunnable = StatusRunnable.forUniqueWork(workManager, "tag_temperature");
            workManager.getWorkTaskExecutor().executeOnTaskThread(statusRunnable);
            ListenableFuture<List<WorkInfo>> future = statusRunnable.getFuture();
            try {
                List list = (List) future.get(2L, TimeUnit.SECONDS);
                // A null or empty list means no temperature work exists, so it is scheduled.
                if (list != null && list.size() != 0) {
                    WorkInfo.State workState = ((WorkInfo) list.get(0)).getState();
                    // Only the first entry is checked. If it is neither running nor enqueued, for
                    // example succeeded, failed, cancelled or blocked, the temperature work is
                    // scheduled again.
                    if (workState != WorkInfo.State.RUNNING && workState != WorkInfo.State.ENQUEUED) {
                        WeatherNotificationManager.scheduleTemperatureChange(getApplicationContext());
                    }
                    Log.i("NotifiWorker-work", "list " + list.size());
                } else {
                    WeatherNotificationManager.scheduleTemperatureChange(getApplicationContext());
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // Any positive alert push type enables the alert check; zero or below skips it.
        if (AppPreferences.getAlertPushType() > 0) {
            // KEEP leaves an unfinished request under tag_alert_weather in place, so repeated
            // periodic runs do not stack alert checks.
            WorkManagerImpl.getInstance(getApplicationContext()).enqueueUniqueWork("tag_alert_weather", ExistingWorkPolicy.KEEP,
                    new OneTimeWorkRequest.Builder(_NotifyAlertWeatherWork.class).build());
        }
        Log.i("NotifiWorker-work", "work end");
        return new ListenableWorker.Result.Success();
    }
}
