/*
 * Adapts the shared city-management screen. The city list comes straight from CityManager, and
 * prepareData builds the list adapter. changeUi restyles the search box and registers a
 * window-background observer tied to this activity.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;
import android.content.Intent;

import cn.thonor.ctshttqyg.R;

import app.weather.main.ManageLocationAdapter;
import app.tree.CityEntry;
import app.tree.CityManager;
import app.weather.ui2.WindowBackgroundObserver;
import observers.SettingsObserver;
import app.common.DensityUtils;

import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

import java.util.List;

public class ActivityWeatherManage extends ActivityWeatherManageBase<ActivityWeatherManageBaseBinding> {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityWeatherManage.class);
        context.startActivity(intent);
    }

    @Override
    public List<CityEntry> getCityList() {
        // Each call asks CityManager again, and nothing is cached in this class.
        return CityManager.getCities();
    }

    @Override
    public void changeUi() {
        SettingsObserver.instance.observe(this, new WindowBackgroundObserver(this));
        viewBinding.searchView.setBackgroundResource(R.drawable.background_rect_round_alpha_6dp);
        // The height is changed in place on the existing layout params. The int cast drops any
        // fractional pixel left by the dp conversion.
        viewBinding.searchView.getLayoutParams().height = (int) DensityUtils.dpToPx(40.0f);
    }

    @Override
    public void refreshUi() {
    }

    @Override
    public void prepareData() {
        // A new adapter replaces any earlier one each time prepareData runs.
        adapter = new ManageLocationAdapter(this);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupAdapter() {
    }

    @Override
    public void setupStyle() {
    }

    @Override
    public void onDataLoaded() {
    }
}
