package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.ui.activity.ActivityCallback;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;

import app.weather.daily.DailyWeatherFragment;

/**
 * Work run later, off the click or the layout pass. The target must be the type its kind casts to:
 * kind 0 an ActivityCallback of the constellation screen, kind 1 the daily screen.
 */
public final class DeferredActionRunnable implements Runnable {
    /**
     * Detail item views inflated ahead for the daily pages: two columns of six rows fill a page.
     */
    private static final int DAILY_ITEM_VIEWS = 12;

    public final Object target;
    public final int kind;

    public DeferredActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The constellation type changed: its horoscope is loaded again.
                ((ActivityCallback) target).activity.loadHoroscope();
                break;
            default: {
                // Runs on a background thread: the daily pages' detail item views are inflated
                // into the pool, so the pages can take them instead of inflating on the UI
                // thread. The screen empties the pool when it is destroyed.
                ActivityWeatherDailyBase activity = (ActivityWeatherDailyBase) target;
                LayoutInflater inflater = LayoutInflater.from(activity);
                for (int i = 0; i < DAILY_ITEM_VIEWS && !activity.isFinishing(); i++) {
                    View view = inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_1, null, false);
                    synchronized (DailyWeatherFragment.recycledViews) {
                        DailyWeatherFragment.recycledViews.add(view);
                    }
                }
                break;
            }
        }
    }
}
