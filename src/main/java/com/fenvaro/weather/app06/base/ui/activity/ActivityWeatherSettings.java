/*
 * Configures the shared settings screen for this variant. Only the font-size flag is true; the
 * other three feature flags are false. actionStart(int) routes a function type to the matching
 * screen, and changeUiStyle reshapes the padding and title colours of the five setting sections.
 * The static starter adds FLAG_ACTIVITY_NEW_TASK, so it can be called from the application context
 * as well as from an activity.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.thonor.ctshttqyg.R;

import app.weather.launch.ActivityLauncher;
import observers.SettingsObserver;
import app.support.CallbackAdapter;
import app.common.DensityUtils;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityWeatherSettingsBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherSettingsBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

public class ActivityWeatherSettings extends ActivityWeatherSettingsBase<ActivityWeatherSettingsBaseBinding> {
    @Override
    public boolean hasFontSizeFunc() {
        return true;
    }

    @Override
    public boolean hasAlwaysReadyFunc() {
        return false;
    }

    @Override
    public boolean hasSelectThemeFunc() {
        return false;
    }

    @Override
    public void actionStart(int functionType) {
        // Only types 1, 2, 4 and 5 are handled. Any other value does nothing.
        switch (functionType) {
            case 1:
                // The notification, background-alpha and widget targets all go through
                // ActivityLauncher.startActivityWithAds rather than a plain startActivity.
                ActivityLauncher.startActivityWithAds(this, ActivityWeatherNotification.class);
                return;
            case 2:
                // The argument is a Context, so this calls the static overload below, not this
                // method. It opens a new settings screen from the application context, which works
                // only because that overload sets FLAG_ACTIVITY_NEW_TASK.
                actionStart(ApplicationWeatherBase.getInstance());
                return;
            case 4:
                ActivityLauncher.startActivityWithAds(this, ActivityBackgroundAlpha.class);
                return;
            case 5:
                ActivityLauncher.startActivityWithAds(this, ActivityWeatherWidget.class);
                return;
        }
    }

    @Override
    public boolean hasWeatherBgmFunc() {
        return false;
    }

    @Override
    public Class<? extends ShadowActivity> getSettingWindowClass() {
        return ActivitySettingWindow.class;
    }

    public static void actionStart(Context context) {
        // setFlags replaces any flags already on the intent.
        Intent intent = new Intent(context, ActivityWeatherSettings.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void refreshTheme() {
    }

    @Override
    public void changeUiStyle() {
        SettingsObserver.instance.observe(this, new CallbackAdapter(this, 2));
        // One pixel value is reused for the content's bottom padding and for every section child's
        // left and right padding below.
        int padding = (int) DensityUtils.dpToPx(20.0f);

        viewBinding.settingContentView.setPadding(0, 0, 0, padding);
        // The section containers lose all their own padding, so the horizontal spacing comes only
        // from their children.
        viewBinding.viewSettingNotify.setPadding(0, 0, 0, 0);
        viewBinding.viewSettingPush.setPadding(0, 0, 0, 0);
        viewBinding.viewSettingUnit.setPadding(0, 0, 0, 0);
        viewBinding.viewSettingDisplay.setPadding(0, 0, 0, 0);
        viewBinding.viewSettingAbout.setPadding(0, 0, 0, 0);

        applyChildPadding(viewBinding.viewSettingNotify, padding);
        applyChildPadding(viewBinding.viewSettingPush, padding);
        applyChildPadding(viewBinding.viewSettingUnit, padding);
        applyChildPadding(viewBinding.viewSettingDisplay, padding);
        applyChildPadding(viewBinding.viewSettingAbout, padding);

        viewBinding.notifyTitle.setBackgroundColor(getResources().getColor(R.color.main_view_title_color));
        viewBinding.pushTitle.setBackgroundColor(getResources().getColor(R.color.main_view_title_color));
        viewBinding.unitTitle.setBackgroundColor(getResources().getColor(R.color.main_view_title_color));
        viewBinding.displayTitle.setBackgroundColor(getResources().getColor(R.color.main_view_title_color));
        viewBinding.aboutTitle.setBackgroundColor(getResources().getColor(R.color.main_view_title_color));
    }

    /**
     * Pads only direct children, not deeper descendants, and overwrites their top and bottom
     * padding with 0. Right padding is half the left by integer division: padding 61 gives 61 on
     * the left and 30 on the right. An empty group is left unchanged.
     */
    public void applyChildPadding(ViewGroup viewGroup,int padding) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setPadding(padding, 0, padding / 2, 0);
        }
    }

}
