package ads;

import android.content.Context;
import android.view.ViewGroup;

import app.ads3.InterstitialAdsListener;

/**
 * A banner ad handler: loads a banner into a container and shows it there, and clears a container
 * again. The holder's calls (show, attach) reach the handler's own members.
 */
public interface BannerAdSource extends AdSource {
    void loadAd(Context context, int source, ViewGroup viewGroup, String scenario, int type, int slot, int position, InterstitialAdsListener listener);

    /**
     * Drops a pending load for the container and frees the banner it holds.
     */
    void clearAd(ViewGroup viewGroup);

    default void show(Context context, int width, ViewGroup viewGroup, String scenario, int firstOption, int secondOption, int thirdOption, InterstitialAdsListener listener) {
        loadAd(context, width, viewGroup, scenario, firstOption, secondOption, thirdOption, listener);
    }

    default void attach(ViewGroup viewGroup) {
        clearAd(viewGroup);
    }
}
