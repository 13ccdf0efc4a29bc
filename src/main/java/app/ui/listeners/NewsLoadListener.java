/*
 * Starts the news load the first time a refresh result arrives, and the newsLoaded flag turns
 * later results into no-ops.
 */
package app.ui.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;

import app.paging.PagingHelper;

import ui.refresh.RefreshKernel;

import weather.radar.callback.ResultCallback;

public final class NewsLoadListener implements ResultCallback, PagingHelper.Listener {
    public final AppCompatActivity activity;

    @Override
    public final void onResult(RefreshKernel refreshKernel) {
        // The stored activity must be an ActivityMsnNewsBase, or this cast throws.
        ActivityMsnNewsBase activity = (ActivityMsnNewsBase) this.activity;
        if (!activity.newsLoaded) {
            // The flag is set before load, so a repeated callback during loading cannot start a
            // second load.
            activity.newsLoaded = true;
            activity.newsDataHelper.load();
        }
    }

    public NewsLoadListener(AppCompatActivity activity) {
        this.activity = activity;
    }
}
