/*
 * Tunes the shared launch flow for this variant. The splash delay and the layout id both depend on
 * the same pro check, and createPrev resets the saved location position to 0. The location and
 * main screens are returned as the classes the base asks for.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import app.common.AppPreferences;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherLaunchBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

public class ActivityWeatherLaunch extends ActivityWeatherLaunchBase {

    @Override
    public void onPrepare() {
        // Pro users wait 600 ms and everyone else waits 2500 ms, because the pro default is
        // overwritten when the check fails.
        splashDelay = 600L;
        if (!AppPreferences.isWeatherPro()) {
            splashDelay = 2500L;
        }
    }

    @Override
    public int getLayoutId() {
        return AppPreferences.isWeatherPro() ? 0 : 2;
    }

    @Override
    public boolean isAdvanceStart() {
        return false;
    }

    @Override
    public void createPrev() {
        AppPreferences.setLastLocationPosition(0);
    }

    @Override
    public Class<? extends ShadowActivity> getLocationClass() {
        return ActivityWeatherLocation.class;
    }

    @Override
    public Class<? extends ShadowActivity> getMainClass() {
        return ActivityWeatherMain.class;
    }

}
