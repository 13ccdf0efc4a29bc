/*
 * Long-press handler for the settings window. It acts only while pendingLoad is set: it schedules
 * DelayedActionRunnable with code 2 five seconds later and shows a toast saying so.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.weather.ui.DelayedActionRunnable;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class TempPushLongClickListener implements View.OnLongClickListener {
    public final ActivitySettingWindowBase activity;

    @Override
    public final boolean onLongClick(View view) {
        ActivitySettingWindowBase activity = this.activity;
        if (activity.pendingLoad) {
            // The no-argument Handler binds to the current thread's looper, which is the UI thread
            // that delivers the long click.
            new Handler().postDelayed(new DelayedActionRunnable(activity, 2), 5000L);
            Toast.makeText(activity, "After 5s show temp push without compare value", Toast.LENGTH_LONG).show();
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public TempPushLongClickListener(ActivitySettingWindowBase activity) {
        this.activity = activity;
    }
}
