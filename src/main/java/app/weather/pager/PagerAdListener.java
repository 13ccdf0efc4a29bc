/*
 * Fallback ad listener built in WeatherMainPagerItem.showNativeAd after the first native load
 * fails. A success hides that page's loading bar. isLoaded always reports true, while show and
 * onFailure do nothing.
 */
package app.weather.pager;

import android.view.View;

import app.ads3.InterstitialAdsListener;

import ads.AdHolder;

public final class PagerAdListener implements InterstitialAdsListener {
    public final WeatherMainPagerItem pager;

    @Override
    public final boolean isLoaded() {
        return true;
    }

    @Override
    public final void show() {
    }

    @Override
    public final void onSuccess(AdHolder result) {
        AdHolder adHolder = (AdHolder) result;
        this.pager.binding.pagerNativeAdBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(String error) {
    }

    public PagerAdListener(WeatherMainPagerItem pager) {
        this.pager = pager;
    }
}
