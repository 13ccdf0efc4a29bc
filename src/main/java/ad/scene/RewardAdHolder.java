/*
 * Fronts rewarded ads held as AdLoader entries in a SparseArray. Loading goes to the loader under
 * the caller's slot id. The readiness checks and showing always read the loader under key 100, so
 * an ad loaded into any other slot is never seen by isReady, isRewardReady or showReward. Each
 * query returns false when no loader is stored.
 */
package ad.scene;

import android.content.Context;
import android.util.SparseArray;

import com.tencent.shadow.core.runtime.ShadowActivity;

import ads.AdLoader;
import app.ads3.AdsCallback;
import app.ads3.AdsRequestListener;
import app.checks.Checks;
import reward.RewardAdData;

public abstract class RewardAdHolder implements RewardAdSlot {

    public final SparseArray<AdLoader> handlers = new SparseArray<>();

    @Override
    public final void clearAll() {
        for (int i = 0, count = handlers.size(); i < count; i++) {
            handlers.valueAt(i).clear();
        }
    }

    @Override
    public final boolean isReady() {
        AdLoader instance = handlers.get(100, null);
        return instance != null && instance.isReady();
    }

    @Override
    public final boolean showReward(ShadowActivity activity, String scenario, AdsCallback callback) {
        Checks.checkNotNull(activity, "activity");
        Checks.checkNotNull(scenario, "scenario");
        AdLoader instance = handlers.get(100, null);
        // The check short-circuits: with no loader under 100, false is returned and the callback
        // is never passed on.
        return instance != null && instance.show(activity, scenario, callback);
    }

    @Override
    public final boolean isRewardReady() {
        AdLoader instance = handlers.get(100, null);
        return instance != null && instance.isRewardReady();
    }

    @Override
    public final void loadReward(Context context, int slot, int timeout, AdsRequestListener<RewardAdData> listener) {
        Checks.checkNotNull(context, "context");
        // For example, slot 100 fills the entry that isReady and showReward read, while slot 200
        // with no entry does nothing.
        AdLoader instance = handlers.get(slot, null);
        if (instance != null) {
            instance.load(context, timeout, listener);
        }
    }
}
