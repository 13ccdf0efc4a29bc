/*
 * Shows health activity cards in a vertical list. showHealthDetail replaces the list contents with
 * items built from a CityEntry's health data, and UpdateListener calls it each time that entry
 * reports a successful update. The listener is detached from its entry on destroy, and a back
 * press closes an open detail view before leaving the screen.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tree.CityEntry;
import app.weather.adapter.HealthCardAdapter;
import app.weather.ui.WindowClickListener;
import app.ui.listeners.LocationStateObserver;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHealth;
import com.fenvaro.weather.base.databinding.ActivityWeatherHealthBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import forecast.ForecastLoader;

import navigation.ActivityStarter;

import observers.LocaleObserver;
import observers.SettingsObserver;

import app.weather.ui2.MultiCallback;
import app.weather.ui2.MultiTargetListener;

import java.util.List;

public abstract class ActivityWeatherHealthBase<T extends ActivityWeatherHealthBaseBinding> extends BaseActivity<T> {

    public HealthCardAdapter healthAdapter;
    public final static int defaultIndex = 0;
    public boolean isDetailShowing = false;
    public UpdateListener updateListener;

    /**
     * Always launches the concrete ActivityWeatherHealth subclass.
     */
    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherHealth.class);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Either value may be null, so the callback is removed only when a listener with an entry
        // exists.
        if (updateListener != null && updateListener.cityEntry != null) {
            updateListener.cityEntry.removeCallback(updateListener);
        }
    }

    @Override
    public final void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(this.getString(R.string.health_activities));
        loadData();

        viewBinding.recyclerHealth.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        loadData();
        healthAdapter = new HealthCardAdapter(this, true);
        viewBinding.recyclerHealth.setAdapter(healthAdapter);
        // The adapter's listener field is set after the adapter is attached to the list.
        healthAdapter.listener = new MultiCallback(this, 1);

        // Settings and locale changes are observed for this activity's lifecycle by separate
        // listeners.
        SettingsObserver.instance.observe(this, new LocationStateObserver(this, 1));
        LocaleObserver.instance.observe(this, new MultiTargetListener(this, 2));
        if (isRtl) {
            viewBinding.titleView.btnBack.setRotation(180f);
        }
    }

    public abstract void loadData();

    public abstract void changeUi();

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new WindowClickListener(this, 2));
    }

    public final void showHealthDetail(CityEntry cityEntry) {

        // 更新ViewBinding中的UI元素
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.recyclerHealth.setVisibility(View.VISIBLE);
        // The title becomes the health activities label, a middle dot, and the city name, for
        // example "<label> · <city>".
        String title = this.getString(R.string.health_activities) + " · " + cityEntry.city.name;
        viewBinding.titleView.tvTitle.setText(title);
        // The built items replace everything in the adapter's list, and a full refresh redraws
        // every card.
        List items = ForecastLoader.buildHealthItems(cityEntry.getHealthData());
        healthAdapter.items.clear();
        healthAdapter.items.addAll(items);
        healthAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        // While the detail view is open, back hides it, shows the list again, reloads the banner
        // ad and keeps the activity open. Only the next press reaches the default handling.
        if (isDetailShowing) {
            viewBinding.viewHealthDetail.setVisibility(View.GONE);
            viewBinding.recyclerHealth.setVisibility(View.VISIBLE);
            isDetailShowing = false;
            loadBannerAd();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Keeps the entry it was built for so onDestroy can remove this callback from that same entry.
     */
    public final class UpdateListener implements CityEntry.UpdateCallback {

        public CityEntry cityEntry;

        public UpdateListener(CityEntry cityEntry) {
            this.cityEntry = cityEntry;
        }

        @Override
        public void onUpdateSucceed(int result) {
            showHealthDetail(cityEntry);
        }

        /**
         * A failed update changes nothing on screen, so the list keeps whatever it last showed.
         */
        @Override
        public void onUpdateFailed(int result, boolean isCallNext) {
        }
    }
}
