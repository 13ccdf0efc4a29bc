/*
 * Worker for the daily weather push. When a callback is registered it posts the daily push dialog
 * task to the main-thread handler, then asks the scheduler for the next daily request and enqueues
 * it under a unique name. Each run therefore queues the following one rather than relying on a
 * periodic request.
 */
package com.fenvaro.notification.work;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.weather.notify.DailyPushDialog;
import app.weather.notify.WeatherNotificationContext;
import app.weather.notify.WeatherWorkScheduler;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;

import androidx.work.impl.WorkManagerImpl;

public class _NotifyDailyWeatherWork extends _BaseNotificationWorker {
    public _NotifyDailyWeatherWork(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override // androidx.work.Worker
    public final ListenableWorker.Result doWork() {
        Context applicationContext = getApplicationContext();
        if (WeatherNotificationContext.callback != null) {
            WeatherNotificationContext.mainHandler.post(new DailyPushDialog(applicationContext));
        }
        String str = "exeDailyWeatherCallBack";
        Log.i("NotifiWorker-work", str);
        OneTimeWorkRequest buildDailyWeatherWork = WeatherWorkScheduler.buildDailyWeatherWork(true);
        // A null request means the scheduler built nothing, so no further daily run is queued from
        // here.
        if (buildDailyWeatherWork != null) {
            _BaseNotificationWorker.logNextExeTime("DailyWeatherWork", buildDailyWeatherWork);
            // REPLACE cancels any unfinished work already under tag_daily_weather and puts this
            // request in its place, so only one daily request stays queued.
            WorkManagerImpl.getInstance(getApplicationContext()).enqueueUniqueWork("tag_daily_weather", ExistingWorkPolicy.REPLACE, buildDailyWeatherWork);
        }
        return new ListenableWorker.Result.Success();
    }
}
