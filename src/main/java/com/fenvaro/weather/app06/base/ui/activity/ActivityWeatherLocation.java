/*
 * Supplies the variant hooks for the shared location screen: a starter, a fixed sunny-day
 * background on the window's decor view, and its own class as the target.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import cn.thonor.ctshttqyg.R;

import navigation.ActivityStarter;

import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

public class ActivityWeatherLocation extends ActivityLocationBase<ActivityLocationBaseBinding> {

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherLocation.class);
    }

    @Override
    public void onPreCreate() {
    }

    @Override
    public void changeUi() {
        getWindow().getDecorView().setBackgroundResource(R.drawable.bg_day_sunny);
    }

    @Override
    public void prepareNext() {
    }

    @Override
    public Class<? extends ShadowActivity> getTargetClass() {
        // getClass() returns the runtime class, so a subclass of this activity would report itself
        // rather than ActivityWeatherLocation.
        return getClass();
    }
}
