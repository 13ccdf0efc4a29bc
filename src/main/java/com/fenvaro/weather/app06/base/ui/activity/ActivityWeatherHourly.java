/*
 * Customizes the shared hourly-forecast screen for this app variant. Static starters open it with
 * or without an hourly id. changeUi restyles the inherited view binding and subscribes the
 * activity to settings changes through a weather background observer.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.thonor.ctshttqyg.R;

import app.weather.ui2.WeatherBackgroundObserver;
import observers.SettingsObserver;
import navigation.ActivityStarter;

import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;

public class ActivityWeatherHourly extends ActivityWeatherHourlyBase<ActivityWeatherHourlyBaseBinding> {

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherHourly.class);
    }

    /**
     * Starts the screen with a plain Intent rather than through ActivityStarter, so the id can
     * travel as the "hourlyId" extra. Whatever reads it must use that same key.
     */
    public static void actionStart(Context context, String hourlyId) {
        Intent intent = new Intent(context, ActivityWeatherHourly.class);
        intent.putExtra("hourlyId", hourlyId);
        context.startActivity(intent);
    }

    @Override
    public void changeUi() {
        SettingsObserver.instance.observe(this, new WeatherBackgroundObserver(this, 0));
        // Eight-digit colour strings are read as ARGB, so "#10000000" is black at alpha 0x10,
        // about 6% opacity. This gives the pager a faint dark tint over whatever background the
        // observer applies.
        viewBinding.hourlyPager.setBackgroundColor(Color.parseColor("#10000000"));
        viewBinding.dividerView.setVisibility(View.VISIBLE);
        viewBinding.dividerView.setAlpha(0.2f);
        viewBinding.dividerView.setBackgroundColor(getResources().getColor(R.color.color_e5e5e5));

        // The temperature icon goes to the left of the feel-like text, at the drawable's intrinsic
        // size.
        Drawable drawableFeelLike = getDrawable(R.drawable.ic_hour_temperature);
        viewBinding.feelLikeTempTv.setCompoundDrawablesWithIntrinsicBounds(drawableFeelLike, null,
                null, null);
    }

    @Override
    public int B() {
        return getResources().getColor(R.color.main_view_content_bg);
    }

    @Override
    public void E() {
    }

    @Override
    public void A() {
    }

    @Override
    public void D() {
    }

    @Override
    public void C() {
    }

    @Override
    public void F() {
    }
}
