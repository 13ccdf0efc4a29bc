/*
 * Changes the JMA report base screen only in changeUi. That method registers an
 * ActivityStateObserver on SettingsObserver.liveData, bound to this activity's lifecycle, so
 * settings changes reach the screen only while it is active. actionStart launches it through
 * ActivityStarter.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import app.weather.ui2.ActivityStateObserver;

import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;

import navigation.ActivityStarter;

import observers.SettingsObserver;

public class ActivityJmaReport extends ActivityJmaReportBase<ActivityJmaReportBaseBinding> {
    public static final int DEFAULT_TYPE = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityJmaReport.class);
    }

    @Override
    public final void changeUi() {
        SettingsObserver.liveData.observe(this, new ActivityStateObserver(this, 0));
    }
}
