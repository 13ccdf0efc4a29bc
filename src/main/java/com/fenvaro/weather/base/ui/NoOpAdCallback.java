/*
 * Does nothing for each shown callback except isLoaded, which returns true; the non-callback
 * native ad load passes it.
 */
package com.fenvaro.weather.base.ui;

import ads.AdHolder;

import app.ads3.InterstitialAdsListener;

/**
 * 空实现的广告回调
 */
public final class NoOpAdCallback implements InterstitialAdsListener {
    @Override
    public void onSuccess(AdHolder holder) {
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public void show() {
    }
}
