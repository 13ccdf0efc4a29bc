/*
 * Reuses the shared base screen unchanged, typed with the base layout binding, and adds only a
 * static entry point that other code calls to open it.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;

import navigation.ActivityStarter;

import com.fenvaro.weather.base.databinding.ActivityBackgroundAlphaBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityBackgroundAlphaBase;

public class ActivityBackgroundAlpha extends ActivityBackgroundAlphaBase<ActivityBackgroundAlphaBaseBinding> {

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityBackgroundAlpha.class);
    }
}
