package ads.promo;

import android.content.Context;

/**
 * Details variant of the native ad provider. It uses one fixed layout and gets its three ad-unit
 * tiers from getAdText, each with its own key.
 */
public final class DetailsAdStyle extends BaseNativeAdProvider {
    public final String tag3 = DetailsAdStyle.class.getSimpleName();

    @Override
    public final String getTag() {
        return tag3;
    }

    @Override
    public final int getLayoutId(float aspectRatio) {
        // The aspect ratio is ignored; this layout is used for every ad.
        return cn.thonor.ctshttqyg.R.layout.promotion_ads_layout_native_content_details_type;
    }

    @Override
    public final String getLowAdUnit(Context context, int indicator) {
        return getAdText(context, indicator, 6321);
    }

    @Override
    public final String getHighAdUnit(Context context, int indicator) {
        return getAdText(context, indicator, 6323);
    }

    @Override
    public final String getCommonAdUnit(Context context, int indicator) {
        return getAdText(context, indicator, 6322);
    }
}
