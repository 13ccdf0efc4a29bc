/*
 * Health activities screen. initViews sets up a vertical list backed by HealthAdapter, gives the
 * adapter a SwitchableObserver as its listener, and observes both the settings and locale
 * LiveData. bindDetail fills the list from a CityEntry's health indices and puts the city name in
 * the title. A HealthUpdateListener calls bindDetail on each successful update of its city, and
 * onDestroy unregisters that listener. While showingDetail is set, back closes the detail view
 * before leaving the screen.
 */
package com.fenvaro.weather.app06.base.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.ui2.SwitchableObserver;
import app.weather.ui2.TaskDispatcher;

import app.tree.CityEntry;

import app.weather.ui.ViewClickDispatcher;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.app06.base.databinding.ActivityWeatherHealthBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import moonphase.handlers.CallbackDispatcher;

import app.weather.main.HealthAdapter;

import forecast.ForecastLoader;

import navigation.ActivityStarter;

import observers.LocaleObserver;
import observers.SettingsObserver;

import java.util.List;

public class ActivityWeatherHealth extends BaseActivity<ActivityWeatherHealthBinding> {
    public static final int DEFAULT_TYPE = 0;
    /**
     * True while viewHealthDetail is shown in place of the list; onBackPressed reads it and clears
     * it.
     */
    public boolean showingDetail = false;
    public HealthAdapter adapter;
    /**
     * May be null. onDestroy checks both this field and its source before unregistering.
     */
    public HealthUpdateListener updateListener;

    public static void actionStart(Context context) {
        ActivityStarter.start(context, ActivityWeatherHealth.class);
    }

    @Override
    public void onBackPressed() {
        // The first press swaps the detail view back for the list and stays on the screen. Only a
        // press with no detail showing reaches the base handling.
        if (showingDetail) {
            ((ActivityWeatherHealthBinding) super.viewBinding).viewHealthDetail.setVisibility(View.GONE);
            ((ActivityWeatherHealthBinding) super.viewBinding).recyclerHealth.setVisibility(View.VISIBLE);
            showingDetail = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // Without this removal, the city entry would keep the listener after the screen is gone,
        // and through the inner class it would also keep this activity.
        super.onDestroy();
        if (updateListener != null && updateListener.source != null) {
            CityEntry cityEntry = updateListener.source;
            cityEntry.removeUpdateCallback(updateListener);
        }
    }

    @Override
    public final void initViews() {
        ((ActivityWeatherHealthBinding) super.viewBinding).titleView.tvTitle.setText(getString(R.string.health_activities));
        ((ActivityWeatherHealthBinding) super.viewBinding).recyclerHealth.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new HealthAdapter(this);
        ((ActivityWeatherHealthBinding) super.viewBinding).recyclerHealth.setAdapter(adapter);
        adapter.listener = new SwitchableObserver(this, 0);
        SettingsObserver.liveData.observe(this, new TaskDispatcher(this, 0));
        LocaleObserver.liveData.observe(this, new CallbackDispatcher(this, 1));
    }

    @Override
    public final void initData() {
        ((ActivityWeatherHealthBinding) super.viewBinding).titleView.btnBack.setOnClickListener(new ViewClickDispatcher(this, 2));
    }

    /**
     * Inner class, so it holds this activity. The entry it stores is both the one bindDetail reads
     * and the one onDestroy unregisters from.
     */
    public final class HealthUpdateListener implements CityEntry.UpdateCallback {
        public CityEntry source;

        public HealthUpdateListener(CityEntry sourceEntry) {
            source = sourceEntry;
        }

        public final void onUpdateFailed(int arg0, boolean arg1) {
        }

        /**
         * Every successful update rebinds from source and ignores the int argument; a failed
         * update changes nothing.
         */
        public final void onUpdateSucceed(int arg0) {
            ActivityWeatherHealth.this.bindDetail(source);
        }
    }

    /**
     * Switches the screen from loading to content: the progress bar is hidden and the list is
     * shown before the title and rows change. part must be non-null, because its info and health
     * indices are read directly.
     */
    public final void bindDetail(CityEntry part) {
        ((ActivityWeatherHealthBinding) super.viewBinding).progressBar.setVisibility(View.GONE);
        ((ActivityWeatherHealthBinding) super.viewBinding).recyclerHealth.setVisibility(View.VISIBLE);
        // For a city named Oslo, the title becomes the health_activities string, a space, a middle
        // dot (U+00B7), a space, and then Oslo.
        String title = getString(R.string.health_activities) + " \u00b7 " + part.info.name;
        ((ActivityWeatherHealthBinding) super.viewBinding).titleView.tvTitle.setText(title);
        List items = ForecastLoader.toHealthList(part.getHealthIndices());
        // Clearing and then adding replaces all the adapter's rows. notifyDataSetChanged redraws
        // every row because no finer change is reported.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }
}
