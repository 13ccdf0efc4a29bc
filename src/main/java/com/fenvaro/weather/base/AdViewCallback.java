/*
 * Ad callback tied to the layout an ad is loaded into. It reports itself as loaded at all times,
 * takes no action on a result, a failure or show, and hides the layout with View.GONE when the ad
 * is dismissed.
 */
package com.fenvaro.weather.base;

import android.view.View;
import android.widget.FrameLayout;

import ads.AdHolder;

import app.ads3.InterstitialAdsCallback;

public final class AdViewCallback implements InterstitialAdsCallback {

    public final FrameLayout layout;

    public AdViewCallback(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onSuccess(AdHolder result) {
        AdHolder holder = (AdHolder) result;
    }

    @Override
    public final void onFailure(String message) {

    }

    @Override
    public final boolean isLoaded() {
        return true;
    }

    @Override
    public final void show() {

    }

    @Override
    public final void dismiss() {
        layout.setVisibility(View.GONE);
    }
}
