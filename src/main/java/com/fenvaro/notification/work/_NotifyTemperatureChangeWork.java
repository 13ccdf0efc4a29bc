/*
 * Worker that posts a temperature-change notification task to the main-thread handler. While the
 * feature flag is on, it then queues its own next run for 20:00. This forms a daily chain under
 * tag_temperature, the unique name the periodic worker inspects.
 */
package com.fenvaro.notification.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.weather.notify.TemperatureChangeNotifier;
import app.weather.notify.WeatherNotificationContext;

import g4.FeatureFlags;

import foreground.NotificationUtil;

import java.util.concurrent.TimeUnit;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import androidx.work.impl.WorkManagerImpl;

public class _NotifyTemperatureChangeWork extends _BaseNotificationWorker {
    public _NotifyTemperatureChangeWork(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override // androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        Object obj = getInputData().getKeyValueMap().get("DATA_IS_TEST");
        // The flag is false when DATA_IS_TEST is missing or holds something other than a Boolean.
        boolean booleanValue = obj instanceof Boolean ? ((Boolean) obj).booleanValue() : false;
        Context applicationContext = getApplicationContext();
        if (WeatherNotificationContext.callback != null) {
            WeatherNotificationContext.mainHandler.post(new TemperatureChangeNotifier(applicationContext, booleanValue));
        }
        if (FeatureFlags.isTemperatureChangeEnabled()) {
            long todayAt = NotificationUtil.todayAt(20, 0);
            // If 20:00 today has passed or is exactly now, the target moves a day ahead. A run at
            // 21:00 gives a delay of about 23 hours, and a run at 15:00 gives about 5 hours.
            if (todayAt <= System.currentTimeMillis()) {
                todayAt += 86400000L;
            }
            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(_NotifyTemperatureChangeWork.class).setInitialDelay(todayAt - System.currentTimeMillis(), TimeUnit.MILLISECONDS).build();
            // APPEND places the new request after any unfinished work under tag_temperature,
            // including this running one, so it stays blocked until that work ends. If that work
            // fails, the appended request fails with it.
            WorkManagerImpl.getInstance(getApplicationContext()).enqueueUniqueWork("tag_temperature", ExistingWorkPolicy.APPEND, workRequest);
            _BaseNotificationWorker.logNextExeTime("TemperatureWorker ", workRequest);
        }
        return new ListenableWorker.Result.Success();
    }
}
