/*
 * Shows the earthquake screen. It registers the embedded earthquake view with EarthquakeManager
 * when the views are built and unregisters it on destroy, and it reacts to locale changes through
 * an observer bound to this activity.
 */
package com.fenvaro.weather.base.ui.activity;

import app.weather.ui2.WeatherClickListener;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import earthquake.EarthquakeManager;

import observers.LocaleObserver;

import app.ui.listeners.ActivityDataObserver;

public abstract class ActivityWeatherEarthquakeBase<T extends ActivityWeatherEarthQuakeBaseBinding> extends BaseActivity<T> {

    public final static int defaultIndex = 0;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the manager stops holding this screen's
        // view once the activity is gone.
        EarthquakeManager.instance.unregister(viewBinding.earthQuakeFragment);
    }

    @Override
    public final void initViews() {
        // The subclass hook runs before the title and registration.
        changeUi();
        viewBinding.titleView.tvTitle.setText(this.getString(R.string.co_earthquake));
        if (isRtl) {
            viewBinding.titleView.btnBack.setRotation(180f);
        }
        EarthquakeManager.instance.register(viewBinding.earthQuakeFragment);
        LocaleObserver.instance.observe(this, new ActivityDataObserver(this, 1));
    }

    public abstract void changeUi();

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new WeatherClickListener(this, 4));
    }
}
