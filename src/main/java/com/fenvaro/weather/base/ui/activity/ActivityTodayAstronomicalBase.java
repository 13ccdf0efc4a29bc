/*
 * Base for a screen that shows the day's astronomy entry. loadAstronomy first checks the network,
 * then serves the static cached entry if its date equals today's yyyy-MM-dd string. Otherwise it
 * starts a fetch on the shared fixed executor, and TodayAstronomicalCallback fills the cache when
 * that fetch answers. initViews starts the first load, and initData wires the back and refresh
 * buttons and observes network state.
 */
package com.fenvaro.weather.base.ui.activity;

import android.view.View;

import app.apod.ApodEntry;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityTodayAstronomicalBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.common.AppExecutors;
import app.network2.NetworkStateHolder;
import app.ui.listeners.AstronomicalDataCallback;
import app.weather.tasks.AstronomyRunnable;
import app.weather.tasks.LaunchRunnable;
import app.weather.ui.ActivityClickListener;
import app.weather.ui.DialogClickListener;

import java.util.Calendar;

import app.util.CollectionUtils;

public abstract class ActivityTodayAstronomicalBase<T extends ActivityTodayAstronomicalBinding> extends BaseActivity<T> {
    // Cache Apod data
    public static ApodEntry cachedAstronomy;

    public final void loadAstronomy() {
        // With no network, the error layout shows the connection message and the spinner hides. No
        // cache lookup happens, so even a cached entry is not shown offline.
        if (!CollectionUtils.isNetworkAvailable(this)) {
            viewBinding.errorTextTv.setText(getString(R.string.network_connection_error));
            viewBinding.loadingErrorLayout.setVisibility(View.VISIBLE);
            viewBinding.loadingPb.setVisibility(View.GONE);
            return;
        }

        // The spinner is turned on and the error hidden before either branch, so a cache hit and a
        // fetch both start from the loading state.
        viewBinding.loadingPb.setVisibility(View.VISIBLE);
        viewBinding.loadingErrorLayout.setVisibility(View.GONE);

        // 如果有缓存且为今天的数据，且后台已经成功获取数据并缓存了，直接从缓存中返回
        if (cachedAstronomy != null && getTodayDateString().equals(cachedAstronomy.getDate())) {
            ApodEntry apodEntry = cachedAstronomy;

            if (apodEntry != null) {
                // The entry is still posted through runOnUiThread, which runs it at once when
                // already on the UI thread.
                runOnUiThread(new AstronomyRunnable(this, apodEntry, 1));
            }
            return;
        }
        // A cache miss, including an entry dated an earlier day, starts a new fetch off the UI
        // thread.
        AppExecutors.getInstance().fixedExecutor.execute(new LaunchRunnable(this, 2));
    }

    public String getTodayDateString() {
        // Builds yyyy-MM-dd from the device's local calendar. Calendar.MONTH is zero-based, hence
        // the +1, and single digits are padded, so month 3 becomes "03" and day 7 becomes "07".
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String monthStr = month < 10 ? "0" + month : String.valueOf(month);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String dayyyy = day < 10 ? "0" + day : String.valueOf(day);

        return year + "-" + monthStr + "-" + dayyyy;
    }

    @Override
    public final void initViews() {
        viewBinding.titleView.tvTitle.setText("Today Astronomical");
        // The load starts as soon as the title is set.
        loadAstronomy();
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new ActivityClickListener(this, 2));
        viewBinding.refreshBtn.setOnClickListener(new DialogClickListener(this, 3));
        NetworkStateHolder.networkState.observe(this, new AstronomicalDataCallback(this));
    }
}
