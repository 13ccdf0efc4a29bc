/*
 * Declares the native-ad side of an AdHolder: attaching a native ad to a container, and showing
 * one for a placement id with a width, scenario and two options.
 */
package ad.scene;

import android.content.Context;
import android.view.ViewGroup;

import app.ads3.InterstitialAdsCallback;

public interface NativeAdSlot extends AdHolder {
    void attachNative(int placementId, ViewGroup viewGroup);

    void showNative(Context context, int placementId, int width, ViewGroup viewGroup, String scenario, int firstOption, int secondOption, InterstitialAdsCallback callback);
}
