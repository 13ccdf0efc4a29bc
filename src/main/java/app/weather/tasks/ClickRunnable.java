package app.weather.tasks;

import app.weather.pager.WeatherMainPagerItem;

/**
 * kind selects the job and the type of target.
 */
public final class ClickRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ClickRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2: {
                // A failed radar update still redraws the radar card of the listener's city.
                WeatherMainPagerItem.RetryListener retryListener = (WeatherMainPagerItem.RetryListener) target;
                retryListener.pagerItem.refreshItems(retryListener.city, 3);
                return;
            }
            default:
                // Kinds 3 (constellation next month), 4 (Mars without data) and 5 (MSN layer
                // units) are not written yet.
                throw new UnsupportedOperationException("ClickRunnable kind " + kind);
        }
    }
}
