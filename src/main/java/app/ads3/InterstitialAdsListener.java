/*
 * AdHolder request listener that can report whether it is loaded and show.
 */
package app.ads3;

import ads.AdHolder;

public interface InterstitialAdsListener extends AdsRequestListener<AdHolder> {
    boolean isLoaded();

    void show();
}
