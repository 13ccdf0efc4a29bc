package ads;

import android.content.Context;
import android.view.ViewGroup;

import app.ads3.InterstitialAdsListener;

/**
 * A banner ad handler: loads a banner into a container and shows it there.
 */
public interface BannerAdSource extends AdSource {
    void show(Context context, int width, ViewGroup viewGroup, String scenario, int firstOption, int secondOption, int thirdOption, InterstitialAdsListener listener);

    /**
     * Puts an already loaded banner back into the container.
     */
    void attach(ViewGroup viewGroup);
}
