package adstate;

import app.common.AppPreferences;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * Whether ads are shown at all.
 */
public final class AdsState {
    private AdsState() {
    }

    /**
     * True when the user has bought the ad-free app (pro or VIP).
     */
    public static boolean isAdsRemoved() {
        return AppPreferences.isWeatherPro() || AppPreferences.isVip();
    }

    /**
     * True when the application has no ads configured.
     */
    public static boolean isAdsDisabled() {
        AbstractApplication application = AbstractApplication.getApplication();
        return application != null && !application.hasAds();
    }
}
