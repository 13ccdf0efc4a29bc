/*
 * Adjusts the city search base screen and leaves loadCityData empty. changeUi sets the search
 * view's background drawable and gives it a height of 40 dp converted to pixels. It then registers
 * a LocationStateObserver on the settings LiveData for this activity's lifecycle.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import app.weather.ui2.LocationStateObserver;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

import app.common.DensityUtils;

import observers.SettingsObserver;

public class ActivityLocationSearch extends ActivityCitiesSearchBase<ActivityCitiesSearchBaseBinding> {
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void loadCityData() {
    }

    @Override
    public void changeUi() {
        ((ActivityCitiesSearchBaseBinding) super.viewBinding).searchView.setBackgroundResource(R.drawable.background_rect_round_alpha_6dp);
        ((ActivityCitiesSearchBaseBinding) super.viewBinding).searchView.getLayoutParams().height = (int) DensityUtils.dpToPx(40.0F);
        SettingsObserver.liveData.observe(this, new LocationStateObserver(this, 0));
    }
}
