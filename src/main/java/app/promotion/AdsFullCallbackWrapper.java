package app.promotion;

import ads.AdHolder;
import app.ads3.AdsRequestListener;
import app.ads3.InterstitialAdsCallback;

import com.fenvaro.promotion.ads.helper.AdsHelper;

/**
 * Full-screen version of the load wrapper. It keeps a successful load in helper.loadedFullAd and
 * forwards the result to a delegate, which may be null.
 */
public final class AdsFullCallbackWrapper implements InterstitialAdsCallback {
    public final AdsHelper helper;
    public final InterstitialAdsCallback delegate;

    public AdsFullCallbackWrapper(AdsHelper helper, InterstitialAdsCallback delegate) {
        this.helper = helper;
        this.delegate = delegate;
    }

    @Override
    public final void dismiss() {
    }

    @Override
    public final boolean isLoaded() {
        return true;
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
        AdHolder holder = (AdHolder) object;
        // Set before notifying the delegate, so the delegate can read it straight away.
        helper.loadedFullAd = holder;
        AdsRequestListener listener = delegate;
        if (listener != null) {
            listener.onSuccess(holder);
        }
    }

    @Override
    public final void show() {
    }
}
