/*
 * OkHttp callback for the astronomy request of ActivityTodayAstronomicalBase. A response body is
 * parsed with Gson into an ApodEntry and stored in the base class's static cache. When the entry
 * is not null, it is handed to the activity on the UI thread. A network failure only prints the
 * stack trace and leaves the views as they were.
 */
package com.fenvaro.weather.base.ui.activity;

import android.view.View;

import app.apod.ApodEntry;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.databinding.ActivityTodayAstronomicalBinding;
import com.google.gson.Gson;

import app.weather.tasks.AstronomyRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TodayAstronomicalCallback implements Callback {
    /**
     * The activity is held until the request completes.
     */
    public final ActivityTodayAstronomicalBase astronomyActivity;

    public TodayAstronomicalCallback(ActivityTodayAstronomicalBase base) {
        this.astronomyActivity = base;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The spinner is not hidden on this path, so it keeps showing.
        e.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseBody body = response.body();
        // A response with no body changes nothing on screen and leaves the cache as it was.
        if (body != null) {
            try {
                // The status code is not checked: any body is read whole and handed to Gson.
                String json = body.string();
                ApodEntry apodEntry = new Gson().fromJson(json, ApodEntry.class);
                // The cache is overwritten before the null check, so a null parse clears it. The
                // entry's date is checked only when loadAstronomy reads the cache.
                ActivityTodayAstronomicalBase.cachedAstronomy = apodEntry;
                ActivityTodayAstronomicalBase shadowActivity = astronomyActivity;
                if (apodEntry != null) {
                    // UI work goes through runOnUiThread because OkHttp delivers callbacks off the
                    // main thread.
                    shadowActivity.runOnUiThread(new AstronomyRunnable(shadowActivity, apodEntry, 1));
                }
            } catch (Exception e) {
                // A read or parse error shows the updating_failed message and hides the spinner,
                // on the UI thread.
                e.printStackTrace();
                astronomyActivity.runOnUiThread(() -> {
                    ((ActivityTodayAstronomicalBinding) astronomyActivity.viewBinding).errorTextTv
                            .setText(astronomyActivity.getString(R.string.updating_failed));
                    ((ActivityTodayAstronomicalBinding) astronomyActivity.viewBinding).loadingErrorLayout
                            .setVisibility(View.VISIBLE);
                    ((ActivityTodayAstronomicalBinding) astronomyActivity.viewBinding).loadingPb
                            .setVisibility(View.GONE);
                });
            }
        }
    }
}
