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
 * Banner handler 200, in the BANNER size. Its three ad unit codes are 4318 (low), 4319 (common) and 4320
 * (high).
 */
public final class CurrentTempSource extends BannerAdHelper {
    /**
     * Holds the simple class name, "CurrentTempSource", which getTag returns.
     */
    public final String tag2 = CurrentTempSource.class.getSimpleName();

    @Override
    public final String getTag() {
        return tag2;
    }

    @Override
    public final f_2 getAdSize(Context context, int adSizeType) {
        // The size is the same whatever context or adSizeType is passed.
        return f_2.BANNER;
    }

    @Override
    public final Pair<String, View> getLowAdUnit(Context context, View parentView, int source) {
        return resolveAdView(context, parentView, source, 4318);
    }

    @Override
    public final Pair<String, View> getCommonAdUnit(Context context, View parentView, int source) {
        return resolveAdView(context, parentView, source, 4319);
    }

    @Override
    public final Pair<String, View> getHighAdUnit(Context context, View parentView, int source) {
        return resolveAdView(context, parentView, source, 4320);
    }
}
