/*
 * Handles a finished native ad load for one container by reconciling it with two structures of the
 * provider: bannersByGroup, the ad each container owns, and loadingGroups, the containers with a
 * load in flight. A loaded ad is wrapped, recorded and shown if the container already holds an ad
 * or is still waiting for one. Otherwise the ad is destroyed. Any ad replaced in this way is
 * destroyed, unless it wraps the same handle as the new one.
 */
package ads.promo;

import android.view.ViewGroup;

import app.ads3.InterstitialAdsCallback;
import ads.AdHolder;
import adview.AdViewHandle;
import app.ad.BannerAdWrapper;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadCallback implements AdViewHandle.Callback {
    public final ViewGroup container;
    public final BaseNativeAdProvider adStyle;
    public final int requestId;
    public final InterstitialAdsCallback loader;

    public AdLoadCallback(ViewGroup container, BaseNativeAdProvider adStyle, int requestId, InterstitialAdsCallback loader) {
        this.container = container;
        this.adStyle = adStyle;
        this.requestId = requestId;
        this.loader = loader;
    }

    @Override
    public final void onLoadResult(AdViewHandle handle) {

        if (container != null) {
            // The container already shows an ad, so the new one replaces it.
            if (this.adStyle.bannersByGroup.containsKey(container)) {
                AdHolder previousWrapper = (AdHolder) this.adStyle.bannersByGroup.get(container);

                this.adStyle.loadingGroups.remove(container);
                BannerAdWrapper wrapper = new BannerAdWrapper(handle);

                this.adStyle.bannersByGroup.put(container, wrapper);
                // Destroys the old wrapper only when it wraps a different handle, so a reload that
                // returns the same view does not tear down what is about to be shown.
                if (previousWrapper != null && !Intrinsics.areEqual(previousWrapper.getAd(), handle)) {
                    previousWrapper.destroy();
                }

                this.adStyle.showNativeAd(container, handle, wrapper, requestId, loader);
            } else if (!this.adStyle.loadingGroups.contains(container)) {
                // Nobody is waiting for this ad any more
                handle.destroy();
            } else {
                // The container was waiting and had no ad yet: its pending mark is cleared and the
                // new ad is recorded and shown.
                this.adStyle.loadingGroups.remove(container);
                BannerAdWrapper wrapper = new BannerAdWrapper(handle);

                this.adStyle.bannersByGroup.put(container, wrapper);
                this.adStyle.showNativeAd(container, handle, wrapper, requestId, loader);
            }
        }

    }
}
