/*
 * Location prompt whose buttons and location state lead on to the weather main screen. The allow
 * button passes GO_TO_MANAGE to SettingsClickListener, the search button uses HolderClickListener
 * with code 3, and CityManager's location state is watched through LocationStateObserver.
 * actionStart lets the subclass prepare, then opens ActivityWeatherMain with the action code under
 * ACTION_NEXT and no transition animation.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Intent;

import app.tree.CityManager;
import app.ui.listeners.LocationStateObserver;
import app.weather.ui.HolderClickListener;
import app.weather.ui.SettingsClickListener;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain;
import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.tencent.shadow.core.runtime.ShadowActivity;

public abstract class ActivityLocationBase<T extends ActivityLocationBaseBinding> extends BaseActivity<T> {
    /**
     * Extra key that carries the action code to ActivityWeatherMain.
     */
    public static final String ACTION_NEXT = "ACTION_NEXT";
    public static final int LOCATION_FAILED = 1;
    public static final int LOCATION_SUCCESS = 2;
    public static final int GO_TO_MANAGE = 3;

    public abstract void changeUi();

    public abstract Class<? extends ShadowActivity> getTargetClass();

    public abstract void prepareNext();

    /**
     * prepareNext runs before the intent is built and started, so the subclass's preparation comes
     * before the main screen opens.
     */
    public final void actionStart(int action) {
        prepareNext();
        Intent intent = new Intent(this, ActivityWeatherMain.class);
        intent.putExtra(ACTION_NEXT, action);
        startActivity(intent);
        overridePendingTransition(ActivityIntentStationBase.zeroValue, ActivityIntentStationBase.zeroValue);
    }

    @Override
    public final void initViews() {
        changeUi();
    }

    @Override
    public final void initData() {
        viewBinding.allowLocationBtn.setOnClickListener(new SettingsClickListener(this, ActivityLocationBase.GO_TO_MANAGE));
        viewBinding.goSearchBtn.setOnClickListener(new HolderClickListener(this, 3));
        CityManager.LocationState.INSTANCE.observe(this, new LocationStateObserver(this, 0));
    }
}
