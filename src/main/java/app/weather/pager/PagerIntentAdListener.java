/*
 * Ad callback that opens the held intent from the page's activity once the ad is dismissed. A
 * skipped ad starts nothing.
 */
package app.weather.pager;

import android.content.Context;
import android.content.Intent;

import app.ads3.AdsCallback;

public final class PagerIntentAdListener implements AdsCallback {
    public final WeatherMainPagerItem pager;
    public final Intent intent;

    @Override
    public final void onAdSkipped() {
    }

    @Override
    public final void onAdDismissed() {
        ((Context) this.pager.activityRef.get()).startActivity(this.intent);
    }

    public PagerIntentAdListener(WeatherMainPagerItem pager, Intent intent) {
        this.pager = pager;
        this.intent = intent;
    }
}
