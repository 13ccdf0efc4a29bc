/*
 * Fullscreen variant of the native ad provider. It chooses between two layouts by aspect ratio,
 * passes one getAdText key for all three tiers, overrides the AdChoices placement and makes the ad
 * fill its parent.
 */
package ads.promo;

import android.content.Context;
import android.view.ViewGroup;

public final class FullscreenAdStyle extends BaseNativeAdProvider {
    public final String tag5 = FullscreenAdStyle.class.getSimpleName();

    @Override
    public final String getTag() {
        return tag5;
    }

    @Override
    public final int getLayoutId(float aspectRatio) {
        // A ratio of 1.0 or more, or an unknown ratio of 0, uses layout 1. A ratio such as 0.5
        // uses layout 2.
        return (aspectRatio >= 1.0f || aspectRatio == 0.0f) ?
                cn.thonor.ctshttqyg.R.layout.promotion_ads_layout_native_content_fullscreen_type_1 :
                cn.thonor.ctshttqyg.R.layout.promotion_ads_layout_native_content_fullscreen_type_2;
    }

    @Override
    public final String getLowAdUnit(Context context, int indicator) {
        // All three tiers pass key 6327, so the tier choice never changes the key.
        return getAdText(context, indicator, 6327);
    }

    @Override
    public final String getHighAdUnit(Context context, int indicator) {
        return getAdText(context, indicator, 6327);
    }

    @Override
    public final String getCommonAdUnit(Context context, int indicator) {
        return getAdText(context, indicator, 6327);
    }

    @Override
    public final int getAdChoicesPlacement() {
        return 1;
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, for both width and height.
        return new ViewGroup.LayoutParams(-1, -1);
    }
}
