/*
 * Changes the JMA volcano base screen only in changeUi. That method registers a
 * BitmapWindowObserver on SettingsObserver.liveData, bound to this activity's lifecycle, so
 * settings changes reach the screen only while it is active. actionStart launches it through
 * ActivityStarter.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import app.weather.ui2.BitmapWindowObserver;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;

import navigation.ActivityStarter;

import observers.SettingsObserver;

public class ActivityJmaVolcano extends ActivityJmaVolcanoBase<ActivityJmaVolcanoBaseBinding> {
    public static final int DEFAULT_TYPE = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityJmaVolcano.class);
    }

    @Override
    public final void changeUi() {
        SettingsObserver.liveData.observe(this, new BitmapWindowObserver(this));
    }
}
