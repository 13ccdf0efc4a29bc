/*
 * Runs one of five actions chosen by kind: running a cursor holder's callback, retrying a pager
 * item's load for the listener's city, starting an asynchronous HTTP request for the astronomy
 * picture of the day, dispatching a task notifier, or, for any other kind, capping the height of
 * the launch screen's terms scroll view.
 */
package app.weather.tasks;

import android.view.ViewGroup;

import app.apod.ApodEntry;
import app.weather.pager.WeatherMainPagerItem;

import events.TaskNotifier;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;
import com.fenvaro.weather.base.ui.activity.TodayAstronomicalCallback;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class LaunchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public LaunchRunnable(Object target1, int kind1) {
        kind = kind1;
        target = target1;
    }
    @Override
    public final void run() {
        Object value;
        switch (kind) {
            case 0:
                value = target;
                CursorHolder holder = (CursorHolder) value;
                holder.callback.execute();
                return;
            case 1:
                value = target;
                WeatherMainPagerItem.RetryListener retryListener = (WeatherMainPagerItem.RetryListener) value;
                // Refreshes the pager item held by the retry listener for that listener's own
                // city, with 3 as the second argument.
                retryListener.pagerItem.refreshItems(retryListener.city, 3);
                return;
            case 2:
                value = target;
                ActivityTodayAstronomicalBase activity = (ActivityTodayAstronomicalBase) value;
                ApodEntry cachedAstronomy = ActivityTodayAstronomicalBase.cachedAstronomy;
                (new OkHttpClient()).newCall((new Request.Builder()).url("https://api.nasa.gov/planetary/apod?api_key=YOUR_NASA_API_KEY").method("GET", null).build()).enqueue(new TodayAstronomicalCallback(activity));
                return;
            case 3:
                value = target;
                TaskNotifier dispatcher = (TaskNotifier) value;
                TaskNotifier.dispatch(dispatcher);
                return;
        }
        value = target;
        AbstractLaunchActivity launchActivity = (AbstractLaunchActivity) value;
        int state_none = AbstractLaunchActivity.STATE_NONE;
        // Reads the cap in pixels from promotion_term_of_service_height. The view is only ever
        // shrunk: with a 600 px cap, a 900 px view is set to 600 px and a 400 px view is left
        // alone.
        int dimension = launchActivity.getResources().getDimensionPixelSize(R.dimen.promotion_term_of_service_height);
        if (launchActivity.termsScrollView.getHeight() > dimension) {
            ViewGroup.LayoutParams layoutParams = launchActivity.termsScrollView.getLayoutParams();
            layoutParams.height = dimension;
            launchActivity.termsScrollView.setLayoutParams(layoutParams);
        }

    }

}
