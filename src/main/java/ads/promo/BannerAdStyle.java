/*
 * Banner variant of the native ad provider. It uses one fixed layout whatever the aspect ratio,
 * and it gets its low, common and high ad units from getAdText with a separate numeric key per
 * tier.
 */
package ads.promo;

import android.content.Context;

public final class BannerAdStyle extends BaseNativeAdProvider {
    public final String tag2 = BannerAdStyle.class.getSimpleName();

    @Override
    public final String getTag() {
        return tag2;
    }

    @Override
    public final int getLayoutId(float aspectRatio) {
        // The aspect ratio is ignored, so every banner ad uses the same layout.
        return cn.thonor.ctshttqyg.R.layout.promotion_ads_layout_native_content_banner_type;
    }

    @Override
    public final String getLowAdUnit(Context context, int indicator) {
        return getAdText(context, indicator, 6324);
    }

    @Override
    public final String getHighAdUnit(Context context, int indicator) {
        return getAdText(context, indicator, 6326);
    }

    @Override
    public final String getCommonAdUnit(Context context, int indicator) {
        return getAdText(context, indicator, 6325);
    }
}
