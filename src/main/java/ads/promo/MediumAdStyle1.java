/*
 * Medium variant of the native ad provider with the first medium layout. Its three ad-unit tiers
 * use the same getAdText keys as MediumAdStyle2 and ExitAdStyle.
 */
package ads.promo;

import android.content.Context;

public final class MediumAdStyle1 extends BaseNativeAdProvider {
    public final String tag7 = MediumAdStyle1.class.getSimpleName();

    @Override
    public final String getTag() {
        return tag7;
    }

    @Override
    public final int getLayoutId(float aspectRatio) {
        // The aspect ratio is ignored, so every ad uses the same layout.
        return cn.thonor.ctshttqyg.R.layout.promotion_ads_layout_native_content_medium_type_1;
    }

    @Override
    public final String getLowAdUnit(Context context, int indicator) {
        return getAdText(context, indicator, 6318);
    }

    @Override
    public final String getHighAdUnit(Context context, int indicator) {
        return getAdText(context, indicator, 6320);
    }

    @Override
    public final String getCommonAdUnit(Context context, int indicator) {
        return getAdText(context, indicator, 6319);
    }
}
