/*
 * Ad settings contract that also inherits manual-initialization awareness; implementers supply the
 * sources, keys, flags and interstitial interval the ad code reads.
 */
package app.ads3;

import app.ui.init.ManualInitAware;

import com.tencent.shadow.core.runtime.ShadowActivity;

import ads.AdSource;

import java.util.List;

public interface AdsConfig extends ManualInitAware {
    List<AdSource> adsSources();

    List<Class<? extends ShadowActivity>> excludeAppOpenAdsActivities();

    String getAdsKey(int i, int i2);

    boolean hasAds();

    int interstitialAdsShowInterval();

    boolean isAdsMuted();

    boolean isDebug();

    boolean shouldInitAds();
}
