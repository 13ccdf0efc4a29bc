package app.ui.listeners;

import com.fenvaro.weather.base.databinding.ActivityMsnNewsBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMsnNewsBase;

/**
 * Posted after a page of news has been shown: closes the load-more footer and lets the next
 * load-more pull fetch the following page.
 */
public final class NewsLoadFinishTask implements Runnable {
    public final ActivityMsnNewsBase activity;

    public NewsLoadFinishTask(ActivityMsnNewsBase activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.newsLoaded = false;
        ((ActivityMsnNewsBaseBinding) activity.binding).refreshLayout.f(0, true, false);
    }
}
