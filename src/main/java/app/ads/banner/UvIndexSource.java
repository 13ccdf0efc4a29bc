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
 * Banner handler 202, in the MEDIUM_RECTANGLE size. Its three ad unit codes are 4324 (low), 4325 (common) and 4326
 * (high).
 */
public final class UvIndexSource extends BannerAdHelper {
    /**
     * Holds the simple class name, "UvIndexSource", which getTag returns.
     */
    public final String tag2 = UvIndexSource.class.getSimpleName();

    @Override
    public final String getTag() {
        return tag2;
    }

    @Override
    public final f_2 getAdSize(Context context, int adSizeType) {
        // The size is the same whatever context or adSizeType is passed.
        return f_2.MEDIUM_RECTANGLE;
    }

    @Override
    public final Pair<String, View> getLowAdUnit(Context context, View parentView, int source) {
        return resolveAdView(context, parentView, source, 4324);
    }

    @Override
    public final Pair<String, View> getCommonAdUnit(Context context, View parentView, int source) {
        return resolveAdView(context, parentView, source, 4325);
    }

    @Override
    public final Pair<String, View> getHighAdUnit(Context context, View parentView, int source) {
        return resolveAdView(context, parentView, source, 4326);
    }
}
