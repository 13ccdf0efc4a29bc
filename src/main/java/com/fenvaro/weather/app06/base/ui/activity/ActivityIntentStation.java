/*
 * Gives the intent-station base class its three target screens as ShadowActivity subclasses:
 * ActivityWeatherMain as main, ActivityWeatherManage as manage and ActivityWeatherLaunch as
 * launcher. actionStart opens the station itself through ActivityStarter.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.ui.activity.ActivityIntentStationBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

import navigation.ActivityStarter;

public class ActivityIntentStation extends ActivityIntentStationBase {

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityIntentStation.class);
    }

    @Override
    public Class<? extends ShadowActivity> getMainClass() {
        return ActivityWeatherMain.class;
    }

    @Override
    public Class<? extends ShadowActivity> getManageClass() {
        return ActivityWeatherManage.class;
    }

    @Override
    public Class<? extends ShadowActivity> getLauncherClass() {
        return ActivityWeatherLaunch.class;
    }
}
