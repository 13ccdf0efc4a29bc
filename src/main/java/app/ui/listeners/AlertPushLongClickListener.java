/*
 * Long-press handler for the settings window. It acts only while the activity's pendingLoad flag
 * is set: it schedules ActionRunnable with code 3 five seconds later and shows a toast saying so.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.weather.tasks.ActionRunnable;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public final class AlertPushLongClickListener implements View.OnLongClickListener {
    public final ActivitySettingWindowBase activity;

    @Override
    public final boolean onLongClick(View view) {
        ActivitySettingWindowBase activity = this.activity;
        if (activity.pendingLoad) {
            // The no-argument Handler binds to the current thread's looper, which is the UI thread
            // that delivers the long click.
            new Handler().postDelayed(new ActionRunnable(activity, 3), 5000L);
            Toast.makeText(activity, "After 5s show alert push notification or dialog", Toast.LENGTH_LONG).show();
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public AlertPushLongClickListener(ActivitySettingWindowBase activity) {
        this.activity = activity;
    }
}
