/*
 * Runs one of seven actions chosen by kind: running a cursor holder's callback, starting work once
 * its constraints are met and arming a timeout for it, hiding the Mars screen's loading views,
 * rescheduling or updating weather notifications after a settings change, hiding the radar
 * holder's location and full-map buttons, refreshing a Mars view, or, for any other kind, showing
 * the radar at the layout's stored coordinates.
 */
package app.weather.tasks;

import android.os.Handler;
import android.view.View;

import app.weather.tasks.DelayMetCommandHandler;

import app.common.AppPreferences;
import app.weather.notify.WeatherNotificationManager;

import com.fenvaro.weather.app06.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutHolderMainRadarBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherSettingsBase;
import com.fenvaro.weather.view.mars.MarsView;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import weather.ui.holder.RadarWebViewListener;

import androidx.work.Logger;

import workspec.WorkKey;

import workutils.WorkTimer;

public final class WorkerRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public WorkerRunnable(Object target1, int kind1) {
        kind = kind1;
        target = target1;
    }

    @Override
    public final void run() {
        Object value;
        switch (kind) {
            case 0:
                value = target;
                CursorHolder holder = (CursorHolder) value;
                holder.callback.execute();
                return;
            case 1:
                value = target;
                DelayMetCommandHandler command = (DelayMetCommandHandler) value;
                // Proceeds only when m is 0 and sets it to 1 first, so a later run only logs that
                // the work was already started.
                if (command.m == 0) {
                    command.m = 1;
                    Logger.get().debug(DelayMetCommandHandler.D, "onAllConstraintsMet for " + command.i);
                    // When startWork returns true, a timeout timer is armed for the work key; when
                    // it returns false, command.e() is called instead.
                    if (command.j.j.startWork(command.C, null)) {
                        WorkTimer timers = command.j.i;
                        WorkKey workKey = command.i;
                        // Under the timer lock, removes any earlier timer for the key before
                        // storing the new timeout task and this command as that key's listener.
                        synchronized (timers.lock) {
                            Logger.get().debug(WorkTimer.TAG, "Starting timer for " + workKey);
                            timers.removeTimer(workKey);
                            WorkTimer.TimeoutTask timeoutTask = new WorkTimer.TimeoutTask(timers, workKey);
                            timers.timeouts.put(workKey, timeoutTask);
                            timers.listeners.put(workKey, command);
                            Handler handler = (Handler) timers.scheduler.handler;
                            // Posts the timeout task on the scheduler's Handler after 600000 ms,
                            // which is 10 minutes.
                            long delay = 600000L;
                            handler.postDelayed(timeoutTask, delay);
                        }
                    } else {
                        command.e();
                    }
                } else {
                    Logger.get().debug(DelayMetCommandHandler.D, "Already started work for " + command.i);
                }
                return;
            case 2:
                value = target;
                ActivityMarsNow.MarsEventListener marsEventListener = (ActivityMarsNow.MarsEventListener) value;
                BaseActivity activity = marsEventListener.activity;
                int defaultType = ActivityMarsNow.DEFAULT_TYPE;
                ((ActivityMarsNowBinding) activity.viewBinding).loadingPb.setVisibility(View.GONE);
                ((ActivityMarsNowBinding) ((BaseActivity) marsEventListener.activity).viewBinding).marsBackground.setVisibility(View.GONE);
                return;
            case 3:
                value = target;
                ActivityWeatherSettingsBase settings = (ActivityWeatherSettingsBase) value;
                int class_notification = ActivityWeatherSettingsBase.CLASS_NOTIFICATION;
                // With notifications enabled, the periodic notify work is scheduled; otherwise the
                // existing notifications are updated. Both paths use the application context.
                if (AppPreferences.isNotifyEnabled()) {
                    WeatherNotificationManager.schedulePeriodicNotify(settings.getApplicationContext());
                } else {
                    WeatherNotificationManager.updateNotifications(settings.getApplicationContext());
                }
                return;
            case 4:
                value = target;
                RadarWebViewListener webViewListener = (RadarWebViewListener) value;
                ((BaseLayoutHolderMainRadarBinding) webViewListener.holder.binding).btnLocationMy.setVisibility(View.GONE);
                ((BaseLayoutHolderMainRadarBinding) webViewListener.holder.binding).btnFullMap.setVisibility(View.GONE);
                return;
            case 5:
                value = target;
                MarsView marsView = (MarsView) value;
                MarsView.refreshView(marsView);
                return;
        }
        value = target;
        GoWeatherRadarLayout.RadarLayoutCallback radarLayoutCallback = (GoWeatherRadarLayout.RadarLayoutCallback) value;
        GoWeatherRadarLayout layout = radarLayoutCallback.layout;
        // Passes the layout's own latitude and longitude fields back in, so the radar is drawn
        // again at its last stored position.
        layout.showRadarAt(layout.latitude, layout.longitude);
    }

}
