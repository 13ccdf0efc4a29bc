/*
 * Runs one of four actions on the object passed in, chosen by the integer kind fixed at
 * construction: resetting an invalidation tracker's table state, handling the main weather
 * activity's intent again, enqueueing a test run of the alert notification work, or hiding a
 * progress controller. The target is cast to the type its kind needs, so a mismatched pair is not
 * caught when the object is built and fails with ClassCastException when run() is called.
 */
package app.weather.tasks;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.fenvaro.notification.work._NotifyAlertWeatherWork;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

import java.util.Arrays;
import java.util.HashMap;

import progress.ProgressController;

/**
 * kind chooses the action. Any kind other than 0, 1 or 3 treats target as a ProgressController.
 */
public final class ActionRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ActionRunnable(Object target1, int kind1) {
        kind = kind1;
        target = target1;
    }

    @Override
    public final void run() {
        Object value;
        switch (kind) {
            case 0:
                value = target;
                InvalidationTracker tracker = (InvalidationTracker) value;

                // Locks syncLock first and then the table state, in that order. It clears
                // pendingSync and every changed flag and sets pending while both locks are held,
                // so code that takes these locks never sees a half-reset state.
                synchronized (tracker.syncLock) {
                    tracker.pendingSync = false;
                    InvalidationTracker.TableState tableState = tracker.tableState;
                    synchronized (tableState) {
                        Arrays.fill(tableState.changed, false);
                        tableState.pending = true;
                    }
                }
                return;
            case 1:
                value = target;
                ActivityWeatherMain activity = (ActivityWeatherMain) value;
                // Reads the intent through the ShadowActivity cast and hands it to the pager
                // controller with false as the second argument.
                activity.pagerController.handleIntent(((ShadowActivity) activity).getIntent(), false);
                return;
            case 3: {
                Context applicationContext = ((ActivitySettingWindowBase) target).getApplicationContext();
                // Test run of the alert push from the setting window: the alert work runs at once
                // with DATA_IS_TEST set.
                if (applicationContext != null) {
                    HashMap<String, Object> values = new HashMap<>();
                    values.put("DATA_IS_TEST", true);
                    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(_NotifyAlertWeatherWork.class)
                            .setInputData(new Data(values))
                            .build();
                    // Enqueues through the WorkManagerImpl singleton for the application context.
                    // The input data holds one boolean entry; when the context is null nothing is
                    // scheduled.
                    WorkManagerImpl.getInstance(applicationContext).enqueue(request);
                }
                return;
            }
        }
        Object controller = target;
        ProgressController progressController = (ProgressController) controller;
        Object lock = ProgressController.LOCK;
        progressController.setVisible(false);

    }

}
