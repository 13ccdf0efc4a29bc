/*
 * Starts weather screens from a Class token and, when ads are neither removed nor disabled,
 * requests an interstitial ad right after starting the screen. Each start method compares the
 * class by identity against a fixed set of activities and calls that activity's static
 * actionStart; an unmatched class starts nothing. The ad variants cast the context to
 * ShadowActivity for AdsHelper, so callers must pass one while ads are on. In every ad path the
 * screen starts before the ad request, and the callbacks passed take no action on dismiss or skip.
 */
package app.weather.launch;

import android.content.Context;
import android.util.Log;

import adstate.AdsState;

import app.ads3.AdsCallback;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.app06.base.ui.activity.ActivityBackgroundAlpha;
import com.fenvaro.weather.app06.base.ui.activity.ActivityJmaReport;
import com.fenvaro.weather.app06.base.ui.activity.ActivityJmaVolcano;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAlert;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDaily;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherEarthquake;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHealth;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHourly;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherManage;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherNotification;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherSettings;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherTrend;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherWidget;
import com.tencent.shadow.core.runtime.ShadowActivity;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

public final class ActivityLauncher {
    /**
     * Each branch compares by identity, so only the exact listed classes match; a subclass or any
     * other class starts nothing and raises no error.
     */
    public static void startActivityByClass(Context ctx, Class<? extends ShadowActivity> clazz) {
        if (clazz == ActivityWeatherCurrent.class) {
            ActivityWeatherCurrent.actionStart(ctx);
        } else if (clazz == ActivityWeatherNotification.class) {
            ActivityWeatherNotification.actionStart(ctx);
        } else if (clazz == ActivityWeatherWidget.class) {
            ActivityWeatherWidget.actionStart(ctx);
        } else if (clazz == ActivityBackgroundAlpha.class) {
            ActivityBackgroundAlpha.actionStart(ctx);
        } else if (clazz == ActivityMarsNow.class) {
            ActivityMarsNow.actionStart(ctx);
        } else if (clazz == ActivityWeatherDaily.class) {
            ActivityWeatherDaily.actionStart(ctx);
        } else if (clazz == ActivityWeatherHourly.class) {
            ActivityWeatherHourly.actionStart(ctx);
        } else if (clazz == ActivityWeatherSettings.class) {
            ActivityWeatherSettings.actionStart(ctx);
        } else if (clazz == ActivityWeatherManage.class) {
            ActivityWeatherManage.actionStart(ctx);
        } else if (clazz == ActivityWeatherEarthquake.class) {
            ActivityWeatherEarthquake.actionStart(ctx);
        } else if (clazz == ActivityWeatherTrend.class) {
            ActivityWeatherTrend.actionStart(ctx);
        } else if (clazz == ActivityWeatherHealth.class) {
            ActivityWeatherHealth.actionStart(ctx);
        } else if (clazz == ActivityJmaReport.class) {
            ActivityJmaReport.actionStart(ctx);
        } else if (clazz == ActivityJmaVolcano.class) {
            ActivityJmaVolcano.actionStart(ctx);
        } else if (clazz == ActivityWeatherAqi.class) {
            ActivityWeatherAqi.actionStart(ctx);
        } else if (clazz == ActivityWeatherAlert.class) {
            ActivityWeatherAlert.actionStart(ctx);
        }
    }

    /**
     * Only the trend screen takes an index; for any other class this does nothing.
     */
    public static void startTrendWithIndex(Context context, Class<? extends ShadowActivity> clazz, int i) {
        if (clazz == ActivityWeatherTrend.class) {
            ActivityWeatherTrend.actionStart(context, i);
        }
    }

    /**
     * Only the daily and hourly screens receive the key string; other classes, including ones
     * startActivityByClass handles, start nothing here.
     */
    public static void startActivityWithKey(final Context context, final Class<? extends ShadowActivity> clazz, final String str) {
        if (clazz == ActivityWeatherDaily.class) {
            ActivityWeatherDaily.actionStart(context, str);
        } else if (clazz == ActivityWeatherHourly.class) {
            ActivityWeatherHourly.actionStart(context, str);
        }
    }

    /**
     * Both branches open the trend screen at the same index; with ads active it then requests an
     * interstitial with an empty key and a TrendLaunchCallback holding the context and index.
     */
    public static void startTrendWithAds(final Context context, final int i) {
        // Ads run only when they are neither removed nor disabled; either flag being set skips the
        // ad request.
        if(!AdsState.isAdsRemoved() && !AdsState.isAdsDisabled()) {
            startTrendWithIndex(context, ActivityWeatherTrend.class, i);
            AbstractApplication application = AbstractApplication.getApplication();
            AdsHelper ads = AdsHelper.getInstance(application);
            AdsCallback callback = new TrendLaunchCallback(context, i);
            // The cast happens after the screen has started, so a context that is not a
            // ShadowActivity throws ClassCastException with the screen already opening.
            ads.showInterstitialAds(((ShadowActivity)context), "", callback);
        }
        else {
            startTrendWithIndex(context, ActivityWeatherTrend.class, i);
        }
    }

    /**
     * Starts any class that startActivityByClass handles, then requests an interstitial when ads
     * are active.
     */
    public static void startActivityWithAds(final Context context, final Class<? extends ShadowActivity> clazz) {
        if(!AdsState.isAdsRemoved() && !AdsState.isAdsDisabled()) {
            AdsHelper ads0 = AdsHelper.getInstance(AbstractApplication.getApplication());
            boolean loaded = false;
            // The loading and loaded states are only logged under the tag ActionStartUtils;
            // neither one changes whether the screen starts or the ad is requested.
            boolean loading = ads0.isInterstitialAdsLoading();
            Log.d("ActionStartUtils", "isInterstitialAdsLoading: " + loading);
            AdsHelper ads = AdsHelper.getInstance(AbstractApplication.getApplication());
            if(ads.isInterstitialAdsLoaded()) {
                loaded = true;
            }
            Log.d("ActionStartUtils", "isInterstitialAdsLoaded: " + loaded);
            // The screen is started before the ad request, so it opens whatever AdsHelper then
            // does with the request.
            startActivityByClass(context, clazz);
            AdsHelper ads1 = AdsHelper.getInstance(AbstractApplication.getApplication());
            AdsCallback callback = new AdsCallback() {
                @Override
                public final void onAdDismissed() {
                }

                @Override
                public final void onAdSkipped() {
                }
            };
            ads1.showInterstitialAds(((ShadowActivity)context), "", callback);
        }
        else {
            ActivityLauncher.startActivityByClass(context, clazz);
        }
    }

    /**
     * Same ad gating as startActivityWithAds, but it starts through startActivityWithKey, so only
     * the daily and hourly screens open.
     */
    public static void startActivityWithAdsAndKey(final Context context, final Class<? extends ShadowActivity> clazz, final String str) {
        if (!AdsState.isAdsRemoved() && !AdsState.isAdsDisabled()) {
            startActivityWithKey(context, clazz, str);
            AdsHelper ads = AdsHelper.getInstance(AbstractApplication.getApplication());
            AdsCallback callback = new AdsCallback() {
                @Override
                public final void onAdDismissed() {
                }

                @Override
                public final void onAdSkipped() {
                }
            };
            ads.showInterstitialAds(((ShadowActivity)context), "", callback);
            // Returning here keeps the no-ad start below for the case where ads are off.
            return;
        }
        startActivityWithKey(context, clazz, str);
    }
}
