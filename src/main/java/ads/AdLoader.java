package ads;

import android.content.Context;

import app.ads3.AdsCallback;
import app.ads3.AdsRequestListener;

import com.tencent.shadow.core.runtime.ShadowActivity;

import reward.RewardAdData;

/**
 * A full-screen (reward) ad handler.
 */
public interface AdLoader extends AdSource {
    void load(Context context, int timeout, AdsRequestListener<RewardAdData> listener);

    boolean isLoading();

    boolean isReady();

    boolean isRewardReady();

    /**
     * Shows the loaded ad; false when none is loaded.
     */
    boolean show(ShadowActivity activity, String scenario, AdsCallback callback);
}
