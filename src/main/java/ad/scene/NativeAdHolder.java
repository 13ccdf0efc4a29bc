/*
 * Sends native-ad attach and show calls to the NativeAdSource stored under the given placement id,
 * and does nothing when no source is stored there. clearAll clears every stored source but keeps
 * the entries, so a later show or attach still reaches them.
 */
package ad.scene;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import ads.NativeAdSource;
import app.ads3.InterstitialAdsCallback;
import app.checks.Checks;

public abstract class NativeAdHolder implements NativeAdSlot {

    public final SparseArray<NativeAdSource> handlers = new SparseArray<>();

    @Override
    public final void clearAll() {
        for (int i = 0, len = handlers.size(); i < len; i++) {
            handlers.valueAt(i).clear();
        }
    }

    @Override
    public final void attachNative(int placementId, ViewGroup viewGroup) {
        // No argument checks run here; an unknown id leaves the container untouched.
        NativeAdSource instance = handlers.get(placementId, null);
        if (instance != null) {
            instance.attach(viewGroup);
        }
    }

    @Override
    public final void showNative(Context context, int placementId, int width, ViewGroup viewGroup, String scenario, int firstOption, int secondOption, InterstitialAdsCallback callback) {
        Checks.checkNotNull(context, "context");
        Checks.checkNotNull(viewGroup, "viewGroup");
        Checks.checkNotNull(scenario, "scenario");
        // The arguments go through Checks before the lookup, so they are checked even when the id
        // has no source.
        NativeAdSource instance = handlers.get(placementId, null);

        if (instance != null) {
            instance.show(context, width, viewGroup, scenario, firstOption, secondOption, callback);
        }
    }

}
