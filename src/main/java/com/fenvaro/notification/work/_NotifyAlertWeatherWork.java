/*
 * Worker that hands an alert notification task to the main-thread handler when a notification
 * callback is registered, passing along a test flag taken from its input data. It always reports
 * success.
 */
package com.fenvaro.notification.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.weather.notify.WeatherAlertNotifier;
import app.weather.notify.WeatherNotificationContext;

public class _NotifyAlertWeatherWork extends _BaseNotificationWorker {
    public _NotifyAlertWeatherWork(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override // androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        Object obj = getInputData().getKeyValueMap().get("DATA_IS_TEST");
        // The flag is false when DATA_IS_TEST is missing or holds something other than a Boolean.
        boolean booleanValue = obj instanceof Boolean ? ((Boolean) obj).booleanValue() : false;
        Context applicationContext = getApplicationContext();
        // With no callback registered nothing is posted, yet the work still returns success, so
        // WorkManager does not retry it.
        if (WeatherNotificationContext.callback != null) {
            WeatherNotificationContext.mainHandler.post(new WeatherAlertNotifier(applicationContext, booleanValue));
        }
        return new ListenableWorker.Result.Success();
    }
}
