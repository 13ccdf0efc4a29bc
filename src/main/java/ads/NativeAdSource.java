package ads;

import android.content.Context;
import android.view.ViewGroup;

import app.ads3.InterstitialAdsCallback;

/**
 * A native ad handler: loads a native ad and lays it out in a container.
 */
public interface NativeAdSource extends AdSource {
    void show(Context context, int width, ViewGroup viewGroup, String scenario, int firstOption, int secondOption, InterstitialAdsCallback callback);

    /**
     * Puts an already loaded native ad back into the container.
     */
    void attach(ViewGroup viewGroup);
}
