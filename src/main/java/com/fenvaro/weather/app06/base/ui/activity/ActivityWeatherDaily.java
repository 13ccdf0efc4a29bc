/*
 * Daily forecast screen built on its base. The base gets its title from the "dailyId" string extra
 * and its accent from the main_view_content_bg colour resource. In changeUi it also gets a
 * settings observer and fixed styling for the pager and divider. The three prepare hooks and
 * initData2 are empty. Two launchers exist, and only one of them supplies the extra.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.view.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityWeatherDailyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.consent.CallbackDispatcher;

import navigation.ActivityStarter;

import observers.SettingsObserver;

public class ActivityWeatherDaily extends ActivityWeatherDailyBase<ActivityWeatherDailyBaseBinding> {
    public static final int DEFAULT_TYPE = 0;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherDaily.class);
    }

    public static void actionStart(Context context, String dailyId) {
        Intent intent = new Intent(context, ActivityWeatherDaily.class);
        intent.putExtra("dailyId", dailyId);
        context.startActivity(intent);
    }

    @Override
    public final String getDailyTitle() {
        // getStringExtra returns null for a missing key. A screen opened through the plain
        // actionStart therefore gives the base a null title.
        return ((ShadowActivity) this).getIntent().getStringExtra("dailyId");
    }

    @Override
    public final int getAccentColor() {
        return getResources().getColor(R.color.main_view_content_bg);
    }

    @Override
    public final void prepareContent() {
    }

    @Override
    public final void prepareStyle() {
    }

    @Override
    public final void prepareAnimation() {
    }

    @Override
    public final void changeUi() {
        // After the observer is registered, the pager gets a fixed ARGB background. The divider is
        // forced visible at alpha 0.2 and tinted with the color_e5e5e5 resource, whatever the base
        // set before.
        SettingsObserver.liveData.observe(this, new CallbackDispatcher(this, 1));
        ((ActivityWeatherDailyBaseBinding) super.viewBinding).dailyPager.setBackgroundColor(Color.parseColor("#10000000"));
        ((ActivityWeatherDailyBaseBinding) super.viewBinding).dividerView.setVisibility(View.VISIBLE);
        ((ActivityWeatherDailyBaseBinding) super.viewBinding).dividerView.setAlpha(0.2F);
        ((ActivityWeatherDailyBaseBinding) super.viewBinding).dividerView.setBackgroundColor(getResources().getColor(R.color.color_e5e5e5));
    }

    @Override
    public final void initData2() {
    }
}
