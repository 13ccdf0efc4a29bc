/*
 * Runs, as a SynchronizationGuard critical section, one pass over the contexts loaded from a
 * FanOutWork's source.
 */
package app.weather.ui2;

import app.weather.dialog.FirstSettingDialog;
import app.weather.tasks.FanOutWork;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Hands every item of the target's source to its dispatcher with a value of 1.
 */
public final class ForEachTaskRunnable implements FirstSettingDialog.FirstSettingCallback, SynchronizationGuard.CriticalSection<Object> {

    public final Object target;

    public ForEachTaskRunnable(Object target) {
        this.target = target;
    }

    @Override
    public Object execute() {
        // target must be a FanOutWork or the cast throws. The section returns null once the pass
        // completes.
        FanOutWork work = (FanOutWork) target;
        for (TransportContext item : work.source.loadActiveContexts()) {
            work.dispatcher.schedule(item, 1);
        }
        return null;
    }
}
