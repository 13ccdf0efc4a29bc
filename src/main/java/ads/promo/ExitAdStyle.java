/*
 * Exit variant of the native ad provider. It uses one fixed layout, and its three tiers get their
 * ad units from getAdText with the same three keys as MediumAdStyle1 and MediumAdStyle2.
 */
package ads.promo;

import android.content.Context;

public final class ExitAdStyle extends BaseNativeAdProvider {
    public final String tag4 = ExitAdStyle.class.getSimpleName();

    @Override
    public final String getTag() {
        return tag4;
    }

    @Override
    public final int getLayoutId(float aspectRatio) {
        // The aspect ratio is ignored; every exit ad uses this layout.
        return cn.thonor.ctshttqyg.R.layout.promotion_ads_layout_native_content_exit_type;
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
