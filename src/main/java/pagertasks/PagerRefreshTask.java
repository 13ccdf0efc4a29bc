package pagertasks;

import app.weather.pager.WeatherMainPagerItem;

/**
 * Runs after a page's refresh has been finished. Kind 1 ends the page's update, so the next pull
 * may start one again.
 */
public final class PagerRefreshTask implements Runnable {
    public final WeatherMainPagerItem pager;
    public final int kind;

    public PagerRefreshTask(WeatherMainPagerItem pager, int kind) {
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            pager.updating = false;
        }
    }
}
