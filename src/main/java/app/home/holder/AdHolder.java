/*
 * Binds the ad card on the home list: it sets the card up through the base card helper, handles
 * the non-pro state, and makes the card flat with 10dp corners.
 */
package app.home.holder;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderAdBinding;

import app.common.AppPreferences;
import app.common.DensityUtils;

public final class AdHolder extends weather.ui.holder.AdCardHolder<BaseLayoutMainHolderAdBinding> {
    @Override
    public final void bindData() {
        initCard(binding.holderAd);
        if (!AppPreferences.isWeatherPro()) {
            AppPreferences.handleNonPro();
        }
        binding.holderAd.setCardElevation(0);
        binding.holderAd.setRadius(0);
        binding.holderAd.setRadius(DensityUtils.dpToPx(10.0f));
    }

    /**
     * Returns four pixel values, 10dp for the first three and 0 for the last, and all zeros for
     * pro users; at density 2.0 that is {20, 20, 20, 0}.
     */
    public final int[] getPadding() {
        int dpToPx = (int) DensityUtils.dpToPx(10.0f);
        if (AppPreferences.isWeatherPro()) {
            dpToPx = 0;
        }
        return new int[]{dpToPx, dpToPx, dpToPx, 0};
    }
}
