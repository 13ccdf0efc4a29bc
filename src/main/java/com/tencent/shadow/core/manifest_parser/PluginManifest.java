/*
 * Describes a plugin's manifest as fixed data: the application's package, class, theme and
 * component factory, plus tables of activities, services, broadcast receivers and content
 * providers, all exposed through the runtime PluginManifest interface. Every value sits in a
 * static final field set when the class initializes, and each getter hands back its field directly
 * with no computation. There is no mutable state of its own and no required call order; callers
 * may ask for any part at any time. Style ids come from the generated R classes of this package
 * and of a dependency library.
 */
package com.tencent.shadow.core.manifest_parser;

import cn.thonor.ctshttqyg.R;

/**
 * Holds no instance state, so every instance answers identically; all getters are final and cannot
 * be overridden by a subclass.
 */
public class PluginManifest implements com.tencent.shadow.core.runtime.PluginManifest {

    /**
     * Package name reported for the application; the provider authorities below spell out the same
     * text literally instead of reading this field, so a change here must be repeated there.
     */
    private static final String applicationPackageName = "cn.thonor.ctshttqyg";
    /**
     * Fully qualified name of the application class, returned as a string; nothing in this class
     * loads or checks it.
     */
    private static final String applicationClassName = "com.fenvaro.weather.Weather";
    /**
     * Style id read from the generated R class when this class initializes.
     */
    private static final int applicationTheme = R.style.AppTheme;
    /**
     * Component factory class name, returned unchanged by getAppComponentFactory.
     */
    private static final String appComponentFactory = "androidx.core.app.CoreComponentFactory";

    /**
     * One entry per activity, kept in declaration order: class name, theme style id, then two ints
     * passed through as written. A theme of 0 marks an entry given no style here, while most
     * themed entries use R style ids. Some entries name a numeric literal instead, and they are
     * kept exactly as given. Two entries share the simple name ActivityMarsNow but sit in
     * different packages, so they are distinct classes.
     */
    private static final ActivityInfo[] activities = {
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherLaunch", R.style.Launcher_Theme, 128, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherMain", R.style.Launcher_Theme, 128, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherLocation", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherManage", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityLocationSearch", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherSettings", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherNotification", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherWidget", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherTrend", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherCurrent", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHealth", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDaily", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHourly", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAqi", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherAlert", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityDatasourceSwitch", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivitySettingWindow", R.style.TranslucentTheme, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDataSource", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityIntentStation", R.style.OnePxActStyle, 1264, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherEarthquake", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityMarsNow", R.style.MarsTheme, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityJmaVolcano", 0, 0, 0),
            new ActivityInfo("com.fenvaro.weather.app06.base.ui.activity.ActivityJmaReport", 0, 0, 0),
            new ActivityInfo("net.fenvaro.android.xmlparser.PrivacyActivity", R.style.AppTheme_Privacy, 0, 0),
            new ActivityInfo("com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase",R.style.AppTheme, 0, 0),
            new ActivityInfo("com.fenvaro.weather.base.ui.activity.ActivityMarsNow", R.style.MarsTheme, 0, 0),
            new ActivityInfo("com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase", R.style.AppTheme, 0, 0),
            new ActivityInfo("com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase", R.style.AppTheme, 0, 0),
            new ActivityInfo("fenvaro.lib.weather.ui_helper.activity.PlatinumPromoteActivity", R.style.platinum_activity, 0, 0),
            new ActivityInfo("fenvaro.lib.weather.ui_helper.activity.AirQualityMapActivity", R.style.radar_map_activity, 0, 0),
            new ActivityInfo("com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity", com.airbnb.lottie.R.style.Theme_AppCompat_NoActionBar, 0, 0),
            new ActivityInfo("com.fenvaro.jpweatherinfo.sun.SunInfoActivity", com.airbnb.lottie.R.style.Theme_AppCompat_NoActionBar, 0, 0),
            new ActivityInfo("net.fenvaro.android.xmlparser.gift.GiftListActivity", R.style.GiftListTheme, 0, 0),
            new ActivityInfo("net.fenvaro.android.xmlparser.gift.GiftWithGameActivity", com.airbnb.lottie.R.style.Theme_AppCompat_Light_NoActionBar, 0, 0),
            new ActivityInfo("net.fenvaro.android.xmlparser.activity.ReInstallActivity", com.airbnb.lottie.R.style.Theme_AppCompat_Light_NoActionBar, 0, 0),
            new ActivityInfo("net.fenvaro.android.xmlparser.activity.ExitRateActivity", R.style.Promotion_Exit, 0, 0),
            new ActivityInfo("net.fenvaro.android.xmlparser.feedback.FeedbackActivity", R.style.Promotion_Feedback_Light, 0, 0),
            new ActivityInfo("net.fenvaro.android.xmlparser.activity.PromotionInterstitialActivity", R.style.Promotion_Interstitial, 0, 0),
            new ActivityInfo("com.fenvaro.air.ui.BaseAqiMapActivity", R.style.WeatherMainTheme_Light, 0, 0),
            new ActivityInfo("fenvaro.lib.weather.remote_view.ui.configuration._Widget5x2StyleConfigurationActivity", 0, 0, 0),
            new ActivityInfo("fenvaro.lib.weather.remote_view.ui.configuration._WidgetAutoConfigurationActivity", 0, 0, 0),
            new ActivityInfo("com.fenvaro.promotion.ads.helper.AppOpenAdsActivity", 16973831, 3504, 0),
    };
    /**
     * Services are listed by class name only, with no further attributes given here.
     */
    private static final ServiceInfo[] services = {
            new ServiceInfo("com.fenvaro.wallpaper.base._BaseWallpaperService"),
            new ServiceInfo("fenvaro.lib.weather.remote_view.services.WeatherWidgetService"),
            new ServiceInfo("androidx.work.impl.background.systemalarm.SystemAlarmService"),
            new ServiceInfo("androidx.work.impl.background.systemjob.SystemJobService"),
            new ServiceInfo("androidx.work.impl.foreground.SystemForegroundService"),
            new ServiceInfo("androidx.room.MultiInstanceInvalidationService"),
    };

    /**
     * Each receiver pairs a class name with the intent actions it declares. ForceStopRunnable's
     * receiver passes null instead of an empty array, so code reading the actions must handle a
     * null list. The rest carry one to three actions, e.g. RescheduleReceiver with three.
     */
    private static final ReceiverInfo[] receivers = {
            new ReceiverInfo("com.fenvaro.weather.base.ui.notification_widget.WeatherWidget", new String[]{"android.appwidget.action.APPWIDGET_UPDATE"}),
            new ReceiverInfo("com.fenvaro.weather.base.ui.notification_widget.WeatherWidget5x2", new String[]{"android.appwidget.action.APPWIDGET_UPDATE"}),
            new ReceiverInfo("androidx.work.impl.utils.ForceStopRunnable$BroadcastReceiver", null),
            new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy", new String[]{"android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED"}),
            new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy", new String[]{"android.intent.action.BATTERY_OKAY", "android.intent.action.BATTERY_LOW"}),
            new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy", new String[]{"android.intent.action.DEVICE_STORAGE_LOW", "android.intent.action.DEVICE_STORAGE_OK"}),
            new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy", new String[]{"android.net.conn.CONNECTIVITY_CHANGE"}),
            new ReceiverInfo("androidx.work.impl.background.systemalarm.RescheduleReceiver", new String[]{"android.intent.action.BOOT_COMPLETED", "android.intent.action.TIME_SET", "android.intent.action.TIMEZONE_CHANGED"}),
            new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver", new String[]{"androidx.work.impl.background.systemalarm.UpdateProxies"}),
            new ReceiverInfo("androidx.work.impl.diagnostics.DiagnosticsReceiver", new String[]{"androidx.work.diagnostics.REQUEST_DIAGNOSTICS"}),
    };

    /**
     * Each provider carries its class name, an authority built from the package name plus a
     * suffix, and a boolean that is false for both. The second authority is joined with + at
     * compile time, which yields the same kind of string as the first's single literal.
     */
    private static final ProviderInfo[] providers = {
            new ProviderInfo("androidx.startup.InitializationProvider", "cn.thonor.ctshttqyg.androidx-startup", false),
            new ProviderInfo("com.google.firebase.provider.FirebaseInitProvider", "cn.thonor.ctshttqyg" + ".firebaseinitprovider", false),
    };

    /**
     * Returns the shared static array itself rather than a copy, so a change a caller makes to its
     * slots is seen by every later caller.
     */
    @Override
    public final ActivityInfo[] getActivities() {
        return activities;
    }

    /**
     * Same sharing as getActivities: the one services array is handed to every caller.
     */
    @Override
    public final ServiceInfo[] getServices() {
        return services;
    }

    /**
     * Callers get the receivers array as stored, including the entry whose action list is null.
     */
    @Override
    public final ReceiverInfo[] getReceivers() {
        return receivers;
    }

    /**
     * Returns both provider entries in declaration order, backed by the same array on every call.
     */
    @Override
    public final ProviderInfo[] getProviders() {
        return providers;
    }

    /**
     * Yields the factory class name string; this class does not instantiate it.
     */
    @Override
    public final String getAppComponentFactory() {
        return appComponentFactory;
    }

    /**
     * Returns only the class name; loading and creating the application class is left to the
     * caller.
     */
    @Override
    public final String getApplicationClassName() {
        return applicationClassName;
    }

    /**
     * Reports the package name constant, which matches the prefix used in both provider
     * authorities.
     */
    @Override
    public final String getApplicationPackageName() {
        return applicationPackageName;
    }

    /**
     * Returns the style id captured at class initialization, the same value as R.style.AppTheme,
     * which several activities also use as their theme.
     */
    @Override
    public final int getApplicationTheme() {
        return applicationTheme;
    }
}
