/*
 * Base for the notification workers, adding a shared static helper that logs when a work request
 * will next run. The time comes from the request's own work spec and is printed as local date and
 * time under the same log tag the workers use.
 */
package com.fenvaro.notification.work;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import util.DebugLog;

import java.text.SimpleDateFormat;

import androidx.work.WorkRequest;

public abstract class _BaseNotificationWorker extends Worker {
    /**
     * Does nothing for a null request. Otherwise the next run time, in epoch milliseconds from the
     * work spec, is formatted with the pattern below and logged together with the caller's label.
     */
    public static void logNextExeTime(String str, WorkRequest workRequest) {
        if (workRequest == null) {
            return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder sb = DebugLog.concat(str, " next exe time = ");
        sb.append(simpleDateFormat.format(Long.valueOf(workRequest.getWorkSpec().calculateNextRunTime())));
        Log.i("NotifiWorker-work", sb.toString());
    }

    public _BaseNotificationWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }
}
