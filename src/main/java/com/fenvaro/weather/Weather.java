/*
 * Application class that supplies this app's ad and content sources and its settings to its base
 * application class. adsSources builds one AdsPluginConfig and fills its holder array with four
 * groups under slot keys 0 to 3. Each group maps numeric type codes to the handler for that type.
 * onCreate runs the base setup, then writes a fixed store value and pro flag to preferences and
 * installs the FCM handler.
 */
package com.fenvaro.weather;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.activity.AppUtils;
import ad.scene.AdHolder;
import ad.scene.BannerAdHolder;
import ad.scene.BaseAdHolder;
import ad.scene.NativeAdHolder;
import ad.scene.RewardAdHolder;

import ads.BannerAdSource;

import ads.promo.BannerAdStyle;
import ads.promo.ConstraintNativeAdProvider;
import ads.promo.DetailsAdStyle;
import ads.promo.ExitAdStyle;
import ads.promo.ExtendedSourceGroupImpl;
import ads.promo.FullscreenAdStyle;
import ads.promo.MediumAdStyle1;
import ads.promo.MediumAdStyle2;
import ads.promo.NativeAdLoader;

import ads.AdSource;
import adsource.BaseAdSource;

import app.ads.AdsPluginConfig;

import app.ads.banner.CurrentSourceGroupImpl;
import app.ads.banner.CurrentTempSource;
import app.ads.banner.HumiditySource;
import app.ads.banner.PressureSource;
import app.ads.banner.UvIndexSource;
import app.ads.banner.WindSource;

import app.common.AppPreferences;

import app.format.AltLongFormatter;
import app.format.AltShortFormatter;
import app.format.ExtendedFormatter;
import app.format.ShortFormatter;

import com.fenvaro.fcm.FcmHandler;
import com.fenvaro.fcm.FcmHolder;
import com.fenvaro.weather.app06.base.ApplicationWeather;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import misc.MiscSource;
import misc.MiscSourceGroupImpl;

import ad.scene.SplashAdHolder;

import statistics.StatisticsReporter;

public class Weather extends ApplicationWeather {
    @Override
    public List<AdSource> adsSources() {
        ArrayList<AdSource> list = new ArrayList<>();
        String country = Locale.getDefault().getCountry();
        if (!TextUtils.isEmpty(country)) {
            "ru".equalsIgnoreCase(country);
        }
        SplashAdHolder registry = AdsPluginConfig.registry;
        BaseAdSource adSource = new AdsPluginConfig();
        // holders is the source's own SparseArray field, so the puts below fill the source
        // directly.
        SparseArray<AdHolder> holders = adSource.holders;
        BannerAdHolder bannerHolder = new CurrentSourceGroupImpl();
        // Codes 200 to 204 select the current temperature, wind, UV index, humidity and pressure
        // banner sources in slot 0.
        SparseArray<BannerAdSource> bannerHandlers = bannerHolder.handlers;
        bannerHandlers.put(200, new CurrentTempSource());
        bannerHandlers.put(201, new WindSource());
        bannerHandlers.put(202, new UvIndexSource());
        bannerHandlers.put(203, new HumiditySource());
        bannerHandlers.put(204, new PressureSource());
        holders.put(0, bannerHolder);
        // Slot 1 holds formatters under codes 100, 102 and 103. Nothing is registered for 101, so
        // a SparseArray lookup for that code returns null.
        RewardAdHolder formatHolder = new ExtendedFormatter();
        ShortFormatter shortFormatter = new ShortFormatter();
        formatHolder.handlers.put(100, shortFormatter);
        AltShortFormatter altShortFormatter = new AltShortFormatter();
        formatHolder.handlers.put(102, altShortFormatter);
        AltLongFormatter altLongFormatter = new AltLongFormatter();
        formatHolder.handlers.put(103, altLongFormatter);
        holders.put(1, formatHolder);
        // Slot 2 maps codes 300 to 306 and 308 to native ad handlers, and nothing is registered
        // for 307. SparseArray keeps keys sorted, so 300, though added after 303, still comes
        // first.
        NativeAdHolder nativeHolder = new ExtendedSourceGroupImpl();
        MediumAdStyle1 mediumAdStyle1 = new MediumAdStyle1();
        nativeHolder.handlers.put(301, mediumAdStyle1);
        MediumAdStyle2 mediumAdStyle2 = new MediumAdStyle2();
        nativeHolder.handlers.put(302, mediumAdStyle2);
        DetailsAdStyle detailsAdStyle = new DetailsAdStyle();
        nativeHolder.handlers.put(303, detailsAdStyle);
        ConstraintNativeAdProvider constraintNativeAdProvider = new ConstraintNativeAdProvider();
        nativeHolder.handlers.put(300, constraintNativeAdProvider);
        BannerAdStyle bannerAdStyle = new BannerAdStyle();
        nativeHolder.handlers.put(304, bannerAdStyle);
        ExitAdStyle exitAdStyle = new ExitAdStyle();
        nativeHolder.handlers.put(308, exitAdStyle);
        NativeAdLoader nativeAdLoader = new NativeAdLoader();
        nativeHolder.handlers.put(305, nativeAdLoader);
        FullscreenAdStyle fullscreenAdStyle = new FullscreenAdStyle();
        nativeHolder.handlers.put(306, fullscreenAdStyle);
        holders.put(2, nativeHolder);
        // Slot 3 holds the misc source under code 400.
        BaseAdHolder miscHolder = new MiscSourceGroupImpl();
        MiscSource miscSource = new MiscSource();
        miscHolder.handlers.put(400, miscSource);
        holders.put(3, miscHolder);
        // Only this one configured source is added, so the returned list always has exactly one
        // entry.
        list.add(adSource);
        return list;
    }

    @Override
    public String updateParams() {
        return "weather6";
    }

    @Override
    public int store() {
        // Returns 0, the same store value onCreate writes under WEATHER_STORE.
        return 0;
    }

    @Override
    public String privacyCN() {
        return "Weather6.txt";
    }

    @Override
    public void notifyStatisticsEvent(Context context) {
        StatisticsReporter.report(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Written on every start after the base setup, so the pro flag is reset to false and the
        // store to 0 at each launch, whatever was saved before.
        AppUtils.putBoolean(AppPreferences.app, "weather_pro_v", false);
        AppUtils.putInt(AppPreferences.app, "WEATHER_STORE", 0);
        // Assigns the static FcmHolder handler afresh each time the application is created.
        FcmHolder.handler = new FcmHandler();
    }

    @Override
    public boolean isAdsMuted() {
        return false;
    }
}
