/*
 * Declares the banner side of an AdHolder: attaching a banner to a container, and showing one for
 * a placement id with a width, scenario and options.
 */
package ad.scene;

import android.content.Context;
import android.view.ViewGroup;

import app.ads3.InterstitialAdsListener;

public interface BannerAdSlot extends AdHolder {
    void attachBanner(int placementId, ViewGroup viewGroup);

    void showBanner(Context context, int placementId, int width, ViewGroup viewGroup, String scenario, int firstOption, int secondOption, int thirdOption, InterstitialAdsListener listener);
}
