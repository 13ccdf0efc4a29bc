/*
 * Specializes the shared trend screen. The starters pass an optional list position as an extra,
 * initTrendData copies it into the position field, and getTargetPosition hands it back to the base
 * class. changeUi restyles the wind, precipitation, feel-like, visibility and UV sections in the
 * same way, and the colour hooks set the tooltip, gradient and line colours. Each unit-dialog hook
 * opens the setting window with the unit type it needs, except UV, which shows its information
 * instead.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import cn.thonor.ctshttqyg.R;

import app.ui.consent.ActivityObserver;
import observers.SettingsObserver;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;

public class ActivityWeatherTrend extends ActivityWeatherTrendBase<ActivityWeatherTrendBaseBinding> {
    public static final int defaultIndex = 0;
    /**
     * Stays 0 until initTrendData runs.
     */
    public int position;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called from a non-activity context, such as the
     * application.
     */
    public static void actionStart(Context context, int position) {
        Intent intent = new Intent(context, ActivityWeatherTrend.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * This form sends no "position" extra, so initTrendData falls back to 0.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityWeatherTrend.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getTargetPosition() {
        return position;
    }

    @Override
    public int getTooltipBackground() {
        // "#10000000" is ARGB black at alpha 0x10, roughly 6% opacity.
        return Color.parseColor("#10000000");
    }

    @Override
    public int[] getGradientColors() {
        // Two stops run from darker to lighter: black at alpha 0x30 (about 19%), then at alpha
        // 0x10 (about 6%).
        return new int[]{Color.parseColor("#30000000"),
                Color.parseColor("#10000000")};
    }

    @Override
    public void changeUi() {
        SettingsObserver.instance.observe(this, new ActivityObserver(this, 2));
        // INVISIBLE hides each divider but keeps its space, so the section layout does not shift
        // when the new backgrounds are applied.
        viewBinding.viewDividerLineWind.setVisibility(View.INVISIBLE);
        viewBinding.windTitleBgView.setBackgroundResource(R.drawable.bg_item_main_title);
        viewBinding.windContentBgView.setBackgroundResource(R.drawable.bg_item_main_content);

        viewBinding.viewDividerLinePrecipitation.setVisibility(View.INVISIBLE);
        viewBinding.precipitationTitleBgView.setBackgroundResource(R.drawable.bg_item_main_title);
        viewBinding.precipitationContentBgView.setBackgroundResource(R.drawable.bg_item_main_content);

        viewBinding.viewDividerLineFeelLike.setVisibility(View.INVISIBLE);
        viewBinding.feelLikeTitleBgView.setBackgroundResource(R.drawable.bg_item_main_title);
        viewBinding.feelLikeContentBgView.setBackgroundResource(R.drawable.bg_item_main_content);

        viewBinding.viewDividerLineVisibility.setVisibility(View.INVISIBLE);
        viewBinding.visibilityTitleBgView.setBackgroundResource(R.drawable.bg_item_main_title);
        viewBinding.visibilityContentBgView.setBackgroundResource(R.drawable.bg_item_main_content);

        viewBinding.viewDividerLineUvIndex.setVisibility(View.INVISIBLE);
        viewBinding.uvIndexTitleBgView.setBackgroundResource(R.drawable.bg_item_main_title);
        viewBinding.uvIndexContentBgView.setBackgroundResource(R.drawable.bg_item_main_content);
    }

    @Override
    public void initTrendData() {
        // Any int sent is accepted as is. A missing extra yields the default 0.
        position = getIntent().getIntExtra("position", 0);
    }

    /** The lines are drawn in the default trend line colour. */
    @Override
    public int getTrendColor() {
        return getResources().getColor(R.color.color_line_def);
    }

    /** The unit dialogs are the setting window of the matching unit type. */
    public final void startUnitSetting(int settingType) {
        Intent intent = new Intent(this, ActivitySettingWindow.class);
        intent.putExtra(ActivitySettingWindowBase.SETTING_TYPE, settingType);
        // The intent is started from this activity's own context, so unlike the static starters it
        // needs no FLAG_ACTIVITY_NEW_TASK.
        startActivity(intent);
    }

    @Override
    protected void showWindSpeedUnitDialog() {
        startUnitSetting(ActivitySettingWindowBase.UNIT_WIND);
    }

    @Override
    protected void showWindDirectionUtilDialog() {
        // Wind direction shares the wind unit type with wind speed, so both hooks open the same
        // setting window.
        startUnitSetting(ActivitySettingWindowBase.UNIT_WIND);
    }

    /** The UV index has no unit: its line opens the UV information instead. */
    @Override
    protected void showUVIndexUnitDialog() {
        showUltravioletInfo();
    }

    @Override
    protected void showPrecipitationUnitDialog() {
        startUnitSetting(ActivitySettingWindowBase.UNIT_PRECIPITATION);
    }

    @Override
    protected void showTemperatureUnitDialog() {
        startUnitSetting(ActivitySettingWindowBase.UNIT_TEMP);
    }

    @Override
    protected void showVisibilityUnitDialog() {
        startUnitSetting(ActivitySettingWindowBase.UNIT_VISIBILITY);
    }
}
