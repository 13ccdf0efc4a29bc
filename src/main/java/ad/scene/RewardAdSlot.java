/*
 * Declares rewarded-ad operations on an AdHolder: loading for a placement with a timeout and a
 * RewardAdData listener, two readiness queries, and showing in a ShadowActivity with a scenario
 * and callback.
 */
package ad.scene;

import android.content.Context;

import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ads3.AdsCallback;
import app.ads3.AdsRequestListener;
import reward.RewardAdData;

public interface RewardAdSlot extends AdHolder {
    boolean isReady();

    void loadReward(Context context, int placementId, int timeout, AdsRequestListener<RewardAdData> listener);

    boolean isRewardReady();

    boolean showReward(ShadowActivity activity, String scenario, AdsCallback callback);
}
