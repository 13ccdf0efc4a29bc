package com.fenvaro.promotion.ads.helper;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import app.ads3.AdsCallback;
import app.ads3.InterstitialAdsCallback;
import app.ads3.InterstitialAdsListener;

import app.promotion.ConsentCallback;

/**
 * The app's ad coordinator, one per application. It keeps the app-open ad switches and answers the
 * launch screen's ad questions. No ad network is reachable in this build, so no ad is ever loaded:
 * every "is loaded" answer is false and every show does nothing.
 */
public final class AdsHelper {
    private static final String NO_FILL = "no fill";
    private static AdsHelper instance;

    public final Context context;
    /**
     * Whether an app-open ad may show when the app comes back; cleared for launches from a
     * shortcut, widget or notification.
     */
    public boolean appOpenAdEnabled = true;
    /**
     * Set once an activity of a non-pro user has set up its ads.
     */
    public boolean adsEnabled = false;
    /**
     * The activity the consent step finished on, if any.
     */
    public Activity readyActivity;
    /**
     * The last banner or native ad a request delivered, and the last full-screen one; none ever
     * arrives without an ad network.
     */
    public ads.AdHolder loadedAd;
    public ads.AdHolder loadedFullAd;

    private AdsHelper(Context context) {
        this.context = context;
    }

    public static synchronized AdsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AdsHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * Asks for ad consent, then tells the callback. Consent is not needed here, so the callback is
     * told at once.
     */
    public static void requestConsent(Activity activity, ConsentCallback callback) {
        callback.onConsentFinished();
    }

    /**
     * The ad set-up an activity runs once it is shown: pro users get no ads; for the others the
     * helper notes that ads are on. No ad network is reachable, so nothing is loaded.
     */
    public static void runActivityTask(AdsHelper helper, Activity activity) {
        if (app.common.AppPreferences.isWeatherPro()) {
            return;
        }
        helper.adsEnabled = true;
    }

    public void onActivityReady(Activity activity) {
        readyActivity = activity;
    }

    /**
     * Whether a splash ad is loaded and may show.
     */
    public boolean isSplashAdLoaded() {
        return false;
    }

    /**
     * Whether an app-open ad is loaded.
     */
    public boolean isAppOpenAdLoaded() {
        return false;
    }

    /**
     * Whether an app-open ad is ready to show over the given activity.
     */
    public boolean isAppOpenAdReady(Activity activity) {
        return appOpenAdEnabled && isAppOpenAdLoaded();
    }

    /**
     * Registers a screen that shows ads; with no ad network there is nothing to show on it.
     */
    public void registerActivity(Activity activity) {
    }

    /**
     * Starts loading the ads of a screen; with no ad network nothing loads.
     */
    public void loadAds(Activity activity) {
    }

    /**
     * Starts loading an app-open ad; with no ad network nothing loads.
     */
    public void loadAppOpenAd(Activity activity) {
    }

    /**
     * Shows the app-open ad when one is ready; none ever is.
     */
    public void showAppOpenAd(Activity activity) {
    }

    /**
     * Shows the splash ad when one is loaded; none ever is.
     */
    public void showSplashAd(Activity activity) {
    }

    public boolean isInterstitialAdsLoading() {
        return false;
    }

    public boolean isInterstitialAdsLoaded() {
        return false;
    }

    /**
     * Shows an interstitial over the activity when one is loaded; with none, the callback hears
     * that the ad was skipped.
     */
    public void showInterstitialAds(Activity activity, String scenario, AdsCallback callback) {
        callback.onAdSkipped();
    }

    /**
     * Shows an interstitial over the activity when one is loaded; there is no ad, so nothing shows.
     */
    public void showInterstitialAd(Activity activity) {
    }

    /**
     * Loads a banner into the container; there is no fill, so the container stays as it is.
     */
    public void loadBanner(Context context, ViewGroup container) {
    }

    public void loadBannerWithCallback(Context context, ViewGroup container, boolean hideOnShow, InterstitialAdsCallback callback) {
        callback.onFailure(NO_FILL);
    }

    public void loadNativeWithCallback(Context context, ViewGroup container, int style, boolean hideOnShow, InterstitialAdsCallback callback) {
        callback.onFailure(NO_FILL);
    }

    public void loadNative(Context context, ViewGroup container, String scenario, int style, boolean hideOnShow, InterstitialAdsListener listener) {
        listener.onFailure(NO_FILL);
    }

    /**
     * Releases the ad of the given placement held in the container; none is held.
     */
    public void releaseAd(int placement, ViewGroup container) {
    }

    public void destroyAd(int placement, ViewGroup container) {
    }

    /**
     * Removes every ad view from the container.
     */
    public void removeAds(ViewGroup container) {
    }

    /**
     * Called when the user leaves the app from the launch screen; no ad is held, so nothing is
     * released.
     */
    public void onExit() {
    }

    /**
     * A banner request's listener; with ads off it is told at once that the banner loaded with no
     * ad (null).
     */
    public interface BannerAdsCallback extends InterstitialAdsListener {
        void onAdLoaded(ads.AdHolder ad);
    }

    /**
     * A native group request's callback; with ads off it is told at once that there are no ads.
     */
    public interface GroupAdsCallback extends InterstitialAdsCallback {
        void onNoAds(ads.AdHolder ad);
    }
}
