package net.fenvaro.android.xmlparser.application;

import app.ads3.AdsCallback;
import app.ads3.AdsConfig;

import app.promotion.AppPromotionManager;

import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import sampling.strategy.IntervalSampler;
import sampling.strategy.SamplingStrategy;

/**
 * Application base of the promotion library: publishes itself as a static instance and answers
 * the ad and promotion settings the app leaves at their defaults.
 */
public abstract class AbstractApplication extends ShadowApplication implements AdsConfig, AppPromotionManager {
    private static AbstractApplication application;

    public static AbstractApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    /**
     * Store the app was installed from; 0 is the default store.
     */
    public abstract int store();

    /**
     * Name the update check asks about; empty when the app names none.
     */
    public String updateParams() {
        return "";
    }

    /**
     * Asset file of the privacy policy for Chinese users; empty when the app names none.
     */
    public String privacyCN() {
        return "";
    }

    @Override
    public List<Class<? extends ShadowActivity>> excludeAppOpenAdsActivities() {
        return new ArrayList<>();
    }

    @Override
    public String getAdsKey(int source, int type) {
        return "";
    }

    @Override
    public boolean hasAds() {
        return true;
    }

    @Override
    public boolean shouldInitAds() {
        return !isManuallyInit();
    }

    @Override
    public boolean isManuallyInit() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public SamplingStrategy adsDisplayRule() {
        return new IntervalSampler(interstitialAdsShowInterval());
    }

    @Override
    public boolean isAppPromotePrepared() {
        return false;
    }

    @Override
    public boolean showAppPromoteDialog(ShadowActivity activity, AdsCallback callback) {
        return false;
    }
}
