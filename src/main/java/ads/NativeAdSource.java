package ads;

import android.content.Context;
import android.view.ViewGroup;

import app.ads3.InterstitialAdsCallback;

/**
 * A native ad handler: loads native ads and lays them out in a container, and clears a container
 * again. The holder's calls (show, attach) reach the handler's own members.
 */
public interface NativeAdSource extends AdSource {
    void loadAds(Context context, int count, ViewGroup group, String scenario, int orientation, int retry, InterstitialAdsCallback callback);

    /**
     * Drops a pending load for the container and frees the ad it holds.
     */
    void clearGroup(ViewGroup group);

    default void show(Context context, int width, ViewGroup viewGroup, String scenario, int firstOption, int secondOption, InterstitialAdsCallback callback) {
        loadAds(context, width, viewGroup, scenario, firstOption, secondOption, callback);
    }

    default void attach(ViewGroup viewGroup) {
        clearGroup(viewGroup);
    }
}
