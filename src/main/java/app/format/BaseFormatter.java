package app.format;

import android.content.Context;

import ads.AbstractAdLoader;

import app.ads3.AdsCallback;
import app.ads3.AdsRequestListener;

import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import reward.RewardAdData;

/**
 * Base of the reward ad loaders. Each subclass names its three ad unit ids (read through the
 * application's AdsConfig): medium for the low tier, short for the common tier and long for the
 * high tier. No ad network is part of this build, so every request ends in "no ad" and the loader
 * is never ready to show.
 */
public abstract class BaseFormatter extends AbstractAdLoader {

    public abstract String formatShort(Context context, int typeIndex);

    public abstract String formatLong(Context context, int typeIndex);

    public abstract String formatMedium(Context context, int typeIndex);

    /**
     * The ad unit id stored under code for typeIndex; "" when the application is not a
     * ShadowApplication.
     */
    public final String formatResource(Context context, int typeIndex, int code) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof ShadowApplication) {
            return getAdsKey((ShadowApplication) applicationContext, typeIndex, code);
        }
        return "";
    }

    @Override
    public final String getHighAdUnit(Context context, int source) {
        return formatLong(context, source);
    }

    @Override
    public final String getCommonAdUnit(Context context, int source) {
        return formatShort(context, source);
    }

    @Override
    public final String getLowAdUnit(Context context, int source) {
        return formatMedium(context, source);
    }

    /**
     * There is no ad network to ask: the request fails with "no ad", which moves the chain to its
     * next tier.
     */
    @Override
    public void requestAd(Context context, String adUnitId, AdsRequestListener<Unit> listener, Function1<? super String, Unit> callback) {
        callback.invoke("no ad");
    }

    /**
     * Runs the tier chain from the high tier down; the listener hears the chain's failure.
     */
    @Override
    public void load(Context context, int source, AdsRequestListener<RewardAdData> listener) {
        loadHighQuality(context, source, new AdsRequestListener<Unit>() {
            @Override
            public void onSuccess(Unit unit) {
            }

            @Override
            public void onFailure(String msg) {
                if (listener != null) {
                    listener.onFailure(msg);
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isRewardReady() {
        return false;
    }

    @Override
    public boolean show(ShadowActivity activity, String scenario, AdsCallback callback) {
        return false;
    }

    @Override
    public void clear() {
    }
}
