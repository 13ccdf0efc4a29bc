package app.promotion;

import ads.AdHolder;
import app.ads3.AdsRequestListener;
import app.ads3.InterstitialAdsListener;

import com.fenvaro.promotion.ads.helper.AdsHelper;

/**
 * Passes load results on to the delegate. A successful load is also kept on the helper as its
 * loaded ad. The delegate may be null.
 */
public final class AdsCallbackWrapper implements InterstitialAdsListener {
    public final AdsHelper helper;
    public final InterstitialAdsListener delegate;

    public AdsCallbackWrapper(AdsHelper helper, InterstitialAdsListener delegate) {
        this.helper = helper;
        this.delegate = delegate;
    }

    @Override
    public final boolean isLoaded() {
        return true;
    }

    @Override
    public final void show() {
    }

    @Override
    public final void onFailure(String error) {
        AdsRequestListener listener = delegate;
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    @Override
    public final void onSuccess(AdHolder object) {
        // Throws ClassCastException if the loaded object is not an AdHolder.
        AdHolder holder = (AdHolder) object;
        // Stored before the delegate is told, so the delegate already sees helper.loadedAd set.
        helper.loadedAd = holder;
        AdsRequestListener listener = delegate;
        if (listener != null) {
            listener.onSuccess(holder);
        }
    }
}
