/*
 * Fills in the hooks of BannerAdHelper: a tag, a fixed size, and three unit getters that each pass
 * the caller's arguments and one code to the inherited resolveAdView.
 */
package app.ads.banner;

import android.content.Context;
import android.view.View;

import h8.f_2;

import kotlin.Pair;

/**
 * Banner handler 203, in the FULL_BANNER size. Its three ad unit codes are 4327 (low), 4328 (common) and 4329
 * (high).
 */
public final class HumiditySource extends BannerAdHelper {
    /**
     * Holds the simple class name, "HumiditySource", which getTag returns.
     */
    public final String tag2 = HumiditySource.class.getSimpleName();

    @Override
    public final String getTag() {
        return tag2;
    }

    @Override
    public final f_2 getAdSize(Context context, int adSizeType) {
        // The size is the same whatever context or adSizeType is passed.
        return f_2.FULL_BANNER;
    }

    @Override
    public final Pair<String, View> getLowAdUnit(Context context, View parentView, int source) {
        return resolveAdView(context, parentView, source, 4327);
    }

    @Override
    public final Pair<String, View> getCommonAdUnit(Context context, View parentView, int source) {
        return resolveAdView(context, parentView, source, 4328);
    }

    @Override
    public final Pair<String, View> getHighAdUnit(Context context, View parentView, int source) {
        return resolveAdView(context, parentView, source, 4329);
    }
}
