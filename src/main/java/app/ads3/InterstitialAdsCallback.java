/*
 * AdHolder request listener that can also dismiss, report loaded state and show.
 */
package app.ads3;

import ads.AdHolder;

public interface InterstitialAdsCallback extends AdsRequestListener<AdHolder> {
    void dismiss();

    boolean isLoaded();

    void show();
}
