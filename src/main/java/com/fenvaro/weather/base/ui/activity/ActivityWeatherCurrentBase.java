/*
 * Base for the current-conditions screen. initViews lets the subclass restyle and create its
 * widgets, then installs a vertical CurrentLinearAdapter. It makes sure the city list is loaded
 * before subscribing to locale changes. Fetching the weather itself is left to subclasses through
 * loadWeather.
 */
package com.fenvaro.weather.base.ui.activity;

import app.weather.adapter.CurrentLinearAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityWeatherCurrentBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import observers.LocaleObserver;

import app.home.holder.HeaderClickListener;
import app.tree.CityManager;
import app.weather.ui2.TaskDispatcher;

public abstract class ActivityWeatherCurrentBase<T extends ActivityWeatherCurrentBaseBinding> extends BaseActivity<T> {
    public static final int DEFAULT_ID = 0;
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> itemsAdapter;

    public abstract void changeUi();

    public abstract void initWidgets();

    public abstract void loadWeather();

    @Override
    public final void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.current));
        // initWidgets runs after the title is set and before the list gets its adapter.
        initWidgets();

        viewBinding.layoutItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        itemsAdapter = new CurrentLinearAdapter(this);
        viewBinding.layoutItems.setAdapter(itemsAdapter);
        // CityManager.ensureLoaded runs before the locale observer is attached.
        CityManager.ensureLoaded();

        LocaleObserver.liveData.observe(this, new TaskDispatcher(this, 1));
        // In right-to-left layouts, the back arrow is turned 180 degrees so it points the other
        // way.
        if (isRtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new HeaderClickListener(this, 1));
    }
}
