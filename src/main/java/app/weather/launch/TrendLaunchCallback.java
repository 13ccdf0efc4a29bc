/*
 * Ad callback built for the trend launch that stores the context, the trend activity class and an
 * index; its dismiss and skip handlers are empty.
 */
package app.weather.launch;

import android.content.Context;

import app.ads3.AdsCallback;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherTrend;

public final class TrendLaunchCallback implements AdsCallback {
    public final Context context;
    public final Class activityClass;
    public final int index;

    public TrendLaunchCallback(Context context, int index) {
        this.context = context;
        activityClass = ActivityWeatherTrend.class;
        this.index = index;
    }

    @Override
    public final void onAdSkipped() {
    }

    @Override
    public final void onAdDismissed() {
    }
}
