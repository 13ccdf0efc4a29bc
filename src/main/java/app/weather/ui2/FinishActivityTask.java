/*
 * When run, calls AnalyticsTracker.prepare, tracks code 12, and then finishes the target, which
 * must be an ActivityWeatherDataSource or the cast throws.
 */
package app.weather.ui2;

import analytics.AnalyticsTracker;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDataSource;

public final class FinishActivityTask implements Runnable {
    public final Object target;

    public FinishActivityTask(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        ActivityWeatherDataSource activity = (ActivityWeatherDataSource) target;
        AnalyticsTracker.prepare();
        AnalyticsTracker.track(12);
        activity.finish();
    }
}
