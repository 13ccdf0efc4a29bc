/*
 * Routes banner calls to the BannerAdSource stored under a placement id in a shared SparseArray,
 * which code outside this class fills. Each call looks up the id and passes the work on, and an id
 * with no entry is ignored without error. clearAll asks every stored source to clear itself but
 * leaves each entry in the map.
 */
package ad.scene;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import ads.BannerAdSource;
import app.ads3.InterstitialAdsListener;
import app.checks.Checks;

public abstract class BannerAdHolder implements BannerAdSlot {

    /**
     * Keyed by placement id. Because get is called with a null default, an id with no entry
     * returns null rather than failing.
     */
    public final SparseArray<BannerAdSource> handlers = new SparseArray<>();

    @Override
    public final void clearAll() {
        for (int i = 0, size = handlers.size(); i < size; i++) {
            handlers.valueAt(i).clear();
        }
    }

    @Override
    public final void showBanner(Context context, int placementId, int width, ViewGroup viewGroup, String scenario, int firstOption, int secondOption, int thirdOption, InterstitialAdsListener interstitialAdsListener) {
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(viewGroup, "viewGroup");
        Checks.checkNotNull(scenario, "scenario");
        // For example, placementId 7 with no entry returns null, so nothing is shown and the
        // listener is never handed on.
        BannerAdSource instance = handlers.get(placementId, null);

        if (instance != null) {
            instance.show(context, width, viewGroup, scenario, firstOption, secondOption, thirdOption, interstitialAdsListener);
        }
    }

    @Override
    public final void attachBanner(int placementId, ViewGroup viewGroup) {
        Checks.checkNotNull(viewGroup, "viewGroup");
        BannerAdSource instance = handlers.get(placementId, null);

        if (instance != null) {
            instance.attach(viewGroup);
        }
    }
}
